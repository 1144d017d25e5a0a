/*
 * Launch screen that waits, sometimes for an interstitial ad, then checks the storage permission
 * and opens MainActivity. With internet access in the free version, it shows progress, starts
 * loading an interstitial and waits up to MAX_TIME; otherwise it waits MIN_TIME. The ad load
 * result or the delayed runnable, whichever comes first, calls checkRuntimePermissions, whose
 * permissionsChecked flag lets only the first caller go on. Once storage access is granted, either
 * already or after a request, MainActivity starts, and the ad is shown only if it loaded. A
 * refusal finishes the splash.
 */
package com.mivinia.speedtracker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.mivinia.adsother.Ads;
import com.mivinia.adsother.InterstitialListener;
import com.mivinia.speedtracker.MainActivity;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.dialog.BaseDialogFragment;
import com.mivinia.speedtracker.dialog.NoticeDialogFragment;
import com.mivinia.speedtracker.entity.ApplicationStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Splash extends FragmentActivity implements InterstitialListener {
    private final String TAG = "Splash";

	/**
	 * Times in milliseconds: wait up to 30 seconds for an ad, otherwise 3 seconds.
	 */
	private final long MAX_TIME = 30000;
	private final long MIN_TIME = 3000;

	/**
	 * Starts at MIN_TIME; onCreate raises it to MAX_TIME when an ad is requested.
	 */
	private long pause = MIN_TIME;
	private ProgressBar progress;
	/**
	 * Set by the ad callback or the timeout, and read when MainActivity starts to decide whether
	 * the interstitial is shown.
	 */
	private boolean isLoadSuccessful;
	/**
	 * Set in onDestroy so that startMainActivity does nothing once the activity is gone.
	 */
	private boolean closedSplash = false;
	private boolean permissionsChecked = false;


	private Handler handler = new Handler();
	/**
	 * Timeout path: the ad counts as not loaded, and the flow moves on without waiting any longer.
	 */
	private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isLoadSuccessful = false;
            checkRuntimePermissions();
            handler.removeCallbacks(runnable);
        }
    };

    private static final int REQUEST_START_RUNTIME_PERMISSIONS = 101;


	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		progress = (ProgressBar) findViewById(R.id.progressView);

		// For example, the free version with no network keeps pause at 3000, hides the progress
		// bar and requests no ad.
		if (isInternetEnable(this) && ApplicationStatus.IsFreeVersion(getApplicationContext())) {
			pause = MAX_TIME;
			progress.setVisibility(View.VISIBLE);
            Ads adsManager = Ads.getInstance(this);
			adsManager.loadInterstitial(getString(R.string.admob_interst_id), this);
		}

		// The timeout is scheduled in both cases, so the flow continues even if no ad callback
		// ever arrives.
		handler.postDelayed(runnable, pause);
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Cancels a pending timeout so that it cannot run after the activity is destroyed.
			handler.removeCallbacks(runnable);
		}
		progress.setVisibility(View.GONE);
		closedSplash = true;
		super.onDestroy();
	}

	private void startMainActivity(final boolean showInterstitial) {
		if (!closedSplash) {
			// MainActivity is started and this screen finished before the ad is shown;
			// showInterstitial is true only when the ad loaded, and the free-version check is
			// repeated.
			final Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();

			if (showInterstitial) {
				if (ApplicationStatus.IsFreeVersion(getApplicationContext())) {
                    Ads adsManager = Ads.getInstance(this);
                    adsManager.showInterstitial();
				}
			}
		}
	}
	
	/**
	 * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
	 * type, or no active network, gives false.
	 */
	public static boolean isInternetEnable(final Context context) {
	    final ConnectivityManager cm =
	        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	    final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    if (activeNetwork != null) {
	        // connected to the internet
	        int statusNetwork = activeNetwork.getType();
	        if (statusNetwork == ConnectivityManager.TYPE_WIFI || statusNetwork == ConnectivityManager.TYPE_MOBILE) {
	            return true;

	        } else {
	            return false;
	        }
	    }
	    return false;
	}

	@Override
	public void onLoadSuccessful() {
		// If this arrives after the timeout has already started the permission flow, the guard
		// below stops a second flow, but the true value set here is still read when the permission
		// result comes in.
		isLoadSuccessful = true;
        checkRuntimePermissions();
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onLoadError() {
		// A failed load goes on at once instead of waiting for the timeout.
		isLoadSuccessful = false;
        checkRuntimePermissions();
		handler.removeCallbacks(runnable);
	}

    private void checkRuntimePermissions() {
        // Only the first caller, whether ad callback or timeout, starts the permission flow.
        if (permissionsChecked) {
            return;
        }
        permissionsChecked = true;
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> nonGrantedPermissions = new ArrayList<>();
        for (String permission: permissions) {
            // Collects every permission in the list that is not yet granted; if none remain,
            // MainActivity starts directly.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                nonGrantedPermissions.add(permission);
            }
        }
        if (nonGrantedPermissions.isEmpty()) {
            startMainActivity(isLoadSuccessful);
        } else {
            HashMap<String, String> rtpExplanationsMap = new HashMap<>();
            rtpExplanationsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.rtp_write_external_storage_explanation));
            StringBuilder rtpExplanation = new StringBuilder(getString(R.string.rtp_general_explanation));
            int count = 0;
            for (String permission: nonGrantedPermissions) {
                // Adds explanation text only for permissions the system says need a rationale;
                // count shows whether anything was added to the general text.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    rtpExplanation.append(rtpExplanationsMap.get(permission));
                    count++;
                }
            }
            final String[] nonGrantedPermissionArray = new String[nonGrantedPermissions.size()];
            nonGrantedPermissions.toArray(nonGrantedPermissionArray);

            // With an explanation, the system request waits until the user taps the positive
            // button in the notice dialog; otherwise the request is made at once.
            if (count > 0) {
                Log.d(TAG, "show permissions explanation dialog");
                showDialogFragment("", rtpExplanation.toString(), new BaseDialogFragment.BaseNoticeDialogListener() {
                    @Override
                    public void onDialogPositiveClick(DialogFragment dialog) {
                        ActivityCompat.requestPermissions(Splash.this, nonGrantedPermissionArray, REQUEST_START_RUNTIME_PERMISSIONS);
                        dialog.dismiss();
                    }
                });
            } else {
                Log.d(TAG, "check permissions");
                ActivityCompat.requestPermissions(this, nonGrantedPermissionArray, REQUEST_START_RUNTIME_PERMISSIONS);
            }
        }

    }

    private void showDialogFragment(final String title, final String body,
                                    final BaseDialogFragment.BaseNoticeDialogListener noticeDialogListener) {
        // Shown with a null tag.
        DialogFragment newFragment = NoticeDialogFragment.newInstance(title, body, noticeDialogListener);
        newFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "requestCode: " + requestCode + "; permissions: " + permissions.toString() + "; grantedResults: " + grantResults.toString());
        switch (requestCode) {
            case REQUEST_START_RUNTIME_PERMISSIONS:
                // Only the first result is checked, which matches the single permission requested;
                // an empty or denied result closes the splash without opening MainActivity.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startMainActivity(isLoadSuccessful);
                } else {
                    finish();
                }
                break;

        }
    }
}
