/*
 * Base activity for the app's screens. It hosts one fragment whose class name comes from the
 * launching intent, and it gives callers helpers that build intents for other activities,
 * optionally naming the fragment and arguments to show there. Toasts appear only while the
 * activity is resumed. The activity finishes itself when a local broadcast with the finish action
 * arrives. startActivityWithFragment writes the same extras that onCreate reads, so a subclass
 * started that way shows the named fragment in R.id.container.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.mvp.view.BaseView;

public class BaseActivity extends BaseMvpActivity implements BaseView {

    private final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Used both as the receiver's filter and in its action check, so one local broadcast with this
     * action finishes every BaseActivity instance still registered.
     */
    public static final String FINISH_ACTIVITY_BROADCAST_MESSAGE = "com.vallarel.speedtracker.FINISH_ACTIVITY";
    /**
     * The fragment-name and fragment-args keys are written by startActivityWithFragment and read
     * back in onCreate; both sides must use the same key.
     */
    protected final String EXTRA_FRAGMENT_NAME = "extra_fragment_name";
    protected final String EXTRA_FRAGMENT_ARGS = "extra_fragment_args";
    /**
     * The bundle passed to startActivity(Class, Bundle) is stored under this key, so the started
     * activity has to read it with the same key.
     */
    protected final String ACTIVITY_INTENT_EXTRA = "activity_intent_extra";
    /**
     * True only between onResume and onPause; showToast checks it.
     */
    protected boolean isActive = false;
    protected Fragment mainFragment;
    protected Bundle mainFragmentArgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setAmbientEnabled();
        Intent intent = getIntent();
        mainFragment = null;
        // On recreation the FragmentManager restores the fragment it added earlier, so the
        // fragment is added only on a fresh start; after recreation mainFragment stays null.
        if (savedInstanceState == null) {
            if (intent != null && intent.getExtras() != null) {
                String mainFragmentClassName = intent.getStringExtra(EXTRA_FRAGMENT_NAME);
                mainFragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS);
                if (mainFragmentClassName != null) {
                    // With no args extra the fragment gets Bundle.EMPTY instead of null.
                    mainFragment = Fragment.instantiate(this, mainFragmentClassName,
                            mainFragmentArgs == null ? Bundle.EMPTY : mainFragmentArgs);
                }
            }
            // With no fragment name the container stays empty.
            if (mainFragment != null) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, mainFragment)
                        .commit();
            }
        }
        // Registered here and unregistered in onDestroy, so a finish broadcast is handled even
        // while the activity is paused or stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter(FINISH_ACTIVITY_BROADCAST_MESSAGE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so no toast is shown once pausing starts.
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass) {
        Log.d(TAG, "startActivity() called with: activityClass = [" + activityClass + "]");
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    @Override
    public void startActivity(Class<? extends Activity> activityClass, Bundle args) {
        Log.d(TAG, "startActivity() called with: activityClass = [" + activityClass + "], args = [" + args + "]");
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(ACTIVITY_INTENT_EXTRA, args);
        startActivity(intent);
    }

    @Override
    public void startActivityWithFragment(String fragmentName, Bundle fragmentArgs, Class<? extends Activity> activityClass) {
        Log.d(TAG, "startActivityWithFragment() called with: fragmentName = [" + fragmentName + "], fragmentArgs = [" + fragmentArgs + "], activityClass = [" + activityClass + "]");
        Intent intent = new Intent(this, activityClass);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentName);
        intent.putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs);
        startActivity(intent);
    }

    @Override
    public void showToast(@StringRes int stringRes) {
        // While not resumed, the toast is dropped and not queued.
        if (isActive) {
            Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), FINISH_ACTIVITY_BROADCAST_MESSAGE)) {
                BaseActivity.this.finish();
            }
        }
    };
}
