/*
 * Connects a fragment to the data items its host activity receives: four listeners, each
 * forwarding to an overridable hook, are registered with a BaseSyncActivity host on resume and
 * removed on pause. Subclasses override the hooks for route points, GPS signal status, settings
 * and service state; the base hooks do nothing except the service-state one.
 */
package com.mivinia.speedtracker.fragment;

import android.view.View;

import com.mivinia.speedtracker.activity.BaseSyncActivity;
import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.data.listener.GpsServiceStateListener;
import com.mivinia.speedtracker.data.listener.GpsSignalStatusListener;
import com.mivinia.speedtracker.data.listener.RoutePointListener;
import com.mivinia.speedtracker.data.listener.WearSettingsListener;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.listener.model.GpsSignalStatus;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.WearSettings;
import com.arellomobile.mvp.MvpFragment;

public abstract class BaseTrackingFragment extends MvpFragment {

    protected View rootView;

    /**
     * Each listener is created once per fragment, so the very same instances added in onResume can
     * be matched and removed in onPause.
     */
    private BaseDataItemListener<RoutePoint> onLocationChanged = new RoutePointListener(this::onLocationChanged);
    private BaseDataItemListener<GpsSignalStatus> onGpsSignalStatusChanged = new GpsSignalStatusListener(this::onGpsSignalStatusChanged);
    private BaseDataItemListener<WearSettings> onSettingsChangedListener = new WearSettingsListener(this::onSettingsChanged);
    private BaseDataItemListener<GpsServiceState> onGpsServiceStateChangedListener = new GpsServiceStateListener(this::onGpsServiceStateChanged);

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseSyncActivity) {
            BaseSyncActivity syncActivity = (BaseSyncActivity) getActivity();
            syncActivity.addListener(onLocationChanged);
            syncActivity.addListener(onGpsSignalStatusChanged);
            syncActivity.addListener(onSettingsChangedListener);
            syncActivity.addListener(onGpsServiceStateChangedListener);
        }
    }

    @Override
    public void onPause() {
        // Removal happens before super.onPause; with a host that is not a BaseSyncActivity nothing
        // was added and nothing is removed.
        if (getActivity() instanceof BaseSyncActivity) {
            BaseSyncActivity syncActivity = (BaseSyncActivity) getActivity();
            syncActivity.removeListener(onLocationChanged);
            syncActivity.removeListener(onGpsSignalStatusChanged);
            syncActivity.removeListener(onSettingsChangedListener);
            syncActivity.removeListener(onGpsServiceStateChangedListener);
        }
        super.onPause();
    }

    protected void onLocationChanged(RoutePoint routePoint) {
        //nothing to do
    }

    protected void onGpsSignalStatusChanged(GpsSignalStatus gpsSignalStatus) {
        //nothing to do
    }

    protected void onSettingsChanged(WearSettings wearSettings) {
        //nothing to do
    }

    protected void onGpsServiceStateChanged(GpsServiceState gpsServiceState) {
        // For DEFAULT or STOP, a RoutePoint built from null goes to onLocationChanged, which
        // dispatches to the subclass override; in BaseTopBarFragment that also hands the empty
        // point to the presenter's setWorldSide. Other states change nothing here.
        switch (gpsServiceState.getGpsServiceState()) {
            case GpsServiceState.DEFAULT:
            case GpsServiceState.STOP:
                //reset the views with an empty route point
                onLocationChanged(new RoutePoint(null));
            default:
                //nothing to do
        }
    }

}
