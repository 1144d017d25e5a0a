/*
 * Main screen. onCreate starts analytics, sets the layout, asks for location permission and
 * refreshes ads. On the first resume where both location permissions are granted, it checks that
 * GPS is on and shows a dialog if it is off. Back needs two presses within a second to exit. The
 * first press schedules an exit hint, and a confirmed exit stops analytics and ads and may stop
 * the GPS service. A fullscreen map round trip keeps a weak reference to the map fragment and
 * applies the returned map state. onDestroy kills the process unless tracking is active or the
 * activity is being recreated for a configuration change.
 */
package com.mivinia.speedtracker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.mivinia.gpstracker.Action;
import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.activity.PhoneMapFragment;
import com.mivinia.speedtracker.dialog.BaseDialogFragment;
import com.mivinia.speedtracker.dialog.GPSDisabledDialog;
import com.mivinia.speedtracker.dialog.NoticeDialogFragment;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.views.MapPosition;
import com.mivinia.wear.HandWearApiClient;
import com.mivinia.wear.request.FinishWearAppRequest;
import com.mivinia.wear.request.model.EmptyRequestModel;
import com.facebook.appevents.AppEventsLogger;
import com.vallarel.ads.Loader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AdsAbstractSpeedtrackerActivity implements PhoneMapFragment.OnMapFullscreenClickListener, GPSDisabledDialog.OnGPSDisabledDialogListener {

    private final String TAG = "MainActivity";
    /**
     * Marks the permission request made by checkRuntimePermissions.
     */
    private static final int REQUEST_START_RUNTIME_PERMISSIONS = 101;

    /**
     * Holds the time of the last unconfirmed back press. It starts at 0, so the very first press
     * is always treated as a first press.
     */
    private long backPressedTime;
    private Handler handler;
    /**
     * Serves as both the double-press window and the hint delay, in milliseconds. Because the hint
     * is posted with the same delay, a confirming second press always comes before the hint shows.
     */
    private static final long DELAY_TO_SHOW_TOAST = 1000;

    /**
     * Weak, so a pending fullscreen round trip does not keep a destroyed fragment alive. It is
     * null when no round trip is pending.
     */
    private WeakReference<PhoneMapFragment> mapFragmentReference;
    /**
     * Set by onRetainCustomNonConfigurationInstance, which the framework calls only when
     * recreating for a configuration change. onDestroy reads it to decide whether to kill the
     * process.
     */
    private boolean isChangingConfiguration = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.onCreateApplication(this, getString(R.string.g_analytics_id), null);
        Analytics.onStart(this);

        setContentView(R.layout.activity_main);

        // Runs on every creation, including recreation after rotation.
        checkRuntimePermissions();

        // Bound to the main looper so the hint Runnable runs on the UI thread.
        handler = new Handler(getMainLooper());

        Loader.getInstance(this).updateAds(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.onStart(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        AppEventsLogger.activateApp(this);

        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int resultCoarse = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse permission must be granted. The isGpsEnabledShown flag limits the
        // GPS check to the first such resume of this instance.
        if (result == PackageManager.PERMISSION_GRANTED && resultCoarse == PackageManager.PERMISSION_GRANTED && !isGpsEnabledShown) {
            checkGPSEnabled();
            isGpsEnabledShown = true;
        }
    }

    @Override
    public void onPause() {
        AppEventsLogger.deactivateApp(this);
        super.onPause();
    }

    @Override
    protected void onStop() {

        // Cancels a pending exit hint so it does not pop up after the screen is left.
        if (handler != null)
            handler.removeCallbacks(showToast);
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // Unlike the other screens, home or id 0 does not finish here; the item is only reported
        // as unhandled.
        if (item.getItemId() == android.R.id.home || item.getItemId() == 0) {
            result = false;
        } else {
            Intent intent = new Intent();
            switch (item.getItemId()) {

                case R.id.action_track_list:
                    Analytics.event("RouteDetailesViewController", "HistoryTrips");
                    intent.setClass(this, TripsActivity.class);
                    break;

                case R.id.action_settings:
                    intent.setClass(this, SettingsActivity.class);
                    break;

                default:
                    intent = null;
                    result = super.onOptionsItemSelected(item);
                    break;
            }

            if (intent != null)
                StartActivityWithoutAnimation(intent);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 5000 ms stores 5000 and schedules the hint for 6000. A press at 5600
        // gives 600, which is under 1000, so the app exits. A press at 6200 gives 1200 and counts
        // as a new first press.
        if (currentTime - backPressedTime < DELAY_TO_SHOW_TOAST) {

            handler.removeCallbacks(showToast);

            Loader.getInstance(this).close();
            Analytics.onStop(this);
            Analytics.onDestroyApplication();
            // kill service if it isn't running
            if (tryStopGpsService()) {
                FinishWearAppRequest completeRequest = new FinishWearAppRequest(new EmptyRequestModel(), true);
                HandWearApiClient.getInstance().sendDataItem(completeRequest);
            }
            super.onBackPressed();
        } else {
            backPressedTime = currentTime;
            handler.postDelayed(showToast, DELAY_TO_SHOW_TOAST);
        }
    }

    /**
     * Kept in a field so removeCallbacks can find the same instance that was posted.
     */
    private Runnable showToast = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(MainActivity.this, R.string.exit_instruction, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Stops the service in any state except RECORDING. It returns whether stopService was issued,
     * not whether a service was actually running.
     */
    public boolean tryStopGpsService() {
        boolean wasStopped = false;
        if (getServiceState() != TrackingServiceController.ServiceState.RECORDING) {
            Log.d(TAG, "tryStopGpsService: stop service");
            Intent srv = new Intent(this, GPSTrackingService.class);
            stopService(srv);
            wasStopped = true;
        } else {
            Log.d(TAG, "tryStopGpsService: don't stop service");
        }
        return wasStopped;
    }

    private void checkRuntimePermissions() {
        // Only fine location is asked for here.
        final String[] permissions = {
                android.Manifest.permission.ACCESS_FINE_LOCATION
        };

        final List<String> nonGrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                nonGrantedPermissions.add(permission);
            }
        }

        if (!nonGrantedPermissions.isEmpty()) {
            final HashMap<String, String> rtpExplanationsMap = new HashMap<>();
            rtpExplanationsMap.put(android.Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.rtp_access_location_explanation));

            StringBuilder rtpExplanation = new StringBuilder(getString(R.string.rtp_general_explanation));
            int shouldShowExplanationForCount = 0;
            for (String permission : nonGrantedPermissions) {
                // Text is added only for permissions the system says need a reason. On a first
                // request this is usually false, so the request goes out directly. After a denial
                // it is true, so the dialog comes first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    rtpExplanation.append(rtpExplanationsMap.get(permission));
                    shouldShowExplanationForCount++;
                }
            }

            final String[] nonGrantedPermissionArray = new String[nonGrantedPermissions.size()];
            nonGrantedPermissions.toArray(nonGrantedPermissionArray);

            if (shouldShowExplanationForCount > 0) {
                Log.d(TAG, "show permissions explanation dialog");
                // The title is empty. Only a positive click is handled here, and the request is
                // made only from that click.
                showDialogFragment("", rtpExplanation.toString(), new BaseDialogFragment.BaseNoticeDialogListener() {
                    @Override
                    public void onDialogPositiveClick(DialogFragment dialog) {
                        ActivityCompat.requestPermissions(MainActivity.this, nonGrantedPermissionArray, REQUEST_START_RUNTIME_PERMISSIONS);
                        dialog.dismiss();
                    }
                });
            } else {
                Log.d(TAG, "check permissions");
                ActivityCompat.requestPermissions(this, nonGrantedPermissionArray, REQUEST_START_RUNTIME_PERMISSIONS);
            }
        }
    }

    public void showDialogFragment(String title, String message, BaseDialogFragment.BaseNoticeDialogListener noticeDialogListener) {
        DialogFragment newFragment = NoticeDialogFragment.newInstance(title, message, noticeDialogListener);
        newFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void OnMapFullscreenClick(MapPosition mapState, PhoneMapFragment fragment) {
        // A null fragment clears the reference, so the returned state is then dropped.
        if (fragment != null)
            mapFragmentReference = new WeakReference<>(fragment);
        else
            mapFragmentReference = null;
        StartActivityForResultWithoutAnimation(MapFullscreenActivity.GetIntent(this, mapState), MapFullscreenActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (MapFullscreenActivity.REQUEST_CODE == requestCode) {
            // The state is applied only when the request code matches, the result is RESULT_OK,
            // extras exist and the fragment still exists. The state itself may be null, because
            // the fullscreen screen returns null when it finds no map fragment.
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        MapPosition mapState = extras.getParcelable(MapFullscreenActivity.EXTRA_MAP_STATE);

                        if (mapFragmentReference != null) {
                            PhoneMapFragment fragment = mapFragmentReference.get();
                            if (fragment != null) {
                                fragment.SetMapState(mapState);
                            }
                            // The reference is cleared after one use, so each result is applied at
                            // most once.
                            mapFragmentReference.clear();
                            mapFragmentReference = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Instance field, so a recreated activity checks GPS again on its first qualifying resume.
     */
    private boolean isGpsEnabledShown = false;

    private void checkGPSEnabled() {
        Log.d(TAG, "checkGPSEnabled()");
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The dialog is added only when the GPS provider is off and no dialog with this tag
        // exists. This avoids a second copy when a restored fragment is already showing.
        boolean gpsIsDesabledAndDialogFragmentsIsNull = !lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && getSupportFragmentManager().findFragmentByTag("GSP_Disabled_Dialog") == null;

        if (gpsIsDesabledAndDialogFragmentsIsNull) {
            GPSDisabledDialog dlg = GPSDisabledDialog.NewInstance();
            dlg.show(getSupportFragmentManager(), "GSP_Disabled_Dialog");
        }
    }

    @Override
    public void OnGPSDisabledOpenSettingsClick() {

        // Coming back from system settings triggers onResume, but the flag stops a second GPS
        // check.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);

    }

    @Override
    public void OnConfirmDialogNeagtiveClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The inherited trackingAction values none, save and delete allow the kill. Any other
        // value, or a configuration change, leaves the process running.
        if ((trackingAction == Action.none || trackingAction == Action.save || trackingAction == Action.delete) && !isChangingConfiguration) {
            Log.d(TAG, "onDestroy() -> killProcess()");
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Log.d(TAG, "onRetainCustomNonConfigurationInstance");
        // Set before super, so onDestroy of this same instance sees it.
        isChangingConfiguration = true;
        return super.onRetainCustomNonConfigurationInstance();
    }
}
