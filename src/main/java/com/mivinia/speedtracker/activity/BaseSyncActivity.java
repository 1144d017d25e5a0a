/*
 * Ties a sync presenter to the activity's visible lifetime. It connects in onResume and
 * disconnects in onPause, and it passes listener registration straight to the presenter. The
 * presenter field is filled by the presenter library through the matching binder and has to be set
 * before onResume uses it.
 */
package com.mivinia.speedtracker.activity;

import android.util.Log;

import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.mvp.presenter.BaseSyncPresenter;
import com.mivinia.speedtracker.mvp.view.BaseSyncView;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.Collection;

/**
 * BaseSyncActivity is used for synchronization between Wearable and Mobile devices
 */
public class BaseSyncActivity extends BaseActivity implements BaseSyncView{

    private static final String TAG = "BaseSyncActivity";

    @InjectPresenter
    BaseSyncPresenter baseSyncPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // Runs after super.onResume, so isActive is already true when the connection starts.
        baseSyncPresenter.connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause()");
        // Runs after super.onPause, so the connection stays open until the base class has finished
        // pausing.
        baseSyncPresenter.disconnect();
    }

    /**
     * The listener is stored by the presenter, not by this activity.
     */
    public void addListener(BaseDataItemListener  listener) {
        baseSyncPresenter.addListener(listener);
    }

    public void addListeners(Collection<BaseDataItemListener> listeners) {
        baseSyncPresenter.addListeners(listeners);
    }

    public void removeListener(BaseDataItemListener  listener) {
        baseSyncPresenter.removeListener(listener);
    }

    public void removeListeners(Collection<BaseDataItemListener> listeners) {
        baseSyncPresenter.removeListeners(listeners);
    }
}
