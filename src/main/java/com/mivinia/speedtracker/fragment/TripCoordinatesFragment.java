/*
 * Shows the current position's altitude, longitude and latitude, taken from MainActivity's current
 * route point, and turns the map on. initFirstState fills the values on initViews and onResume,
 * and onLocationChanged fills them on each location update. Both show 0 in every field when the
 * point is null. A settings change that carries a speed unit switches the unit of the altitude
 * view only, while longitude and latitude are shown without any unit change.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.WearSettings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.widget.ValueContainerView;

public class TripCoordinatesFragment extends BaseTopBarFragment {

    protected ValueContainerView longitude;
    protected ValueContainerView altitude;
    protected ValueContainerView latitude;

    /**
     * Usual instance factory
     *
     * @return A new instance of fragment
     */
    public static TripCoordinatesFragment newInstance() {
        return new TripCoordinatesFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trip_coordinates;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // findViewById returns null when the layout lacks an id, and the setters below tolerate
        // that.
        this.altitude = (ValueContainerView) rootView.findViewById(R.id.value_altitude);
        this.longitude = (ValueContainerView) rootView.findViewById(R.id.value_longitude);
        this.latitude = (ValueContainerView) rootView.findViewById(R.id.value_latitude);
        this.initFirstState();
    }

    @Override
    protected boolean isShowMap() {
        // Returns true, while the statistics pages leave this answer to the base class.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initFirstState();
    }

    /**
     * Reads the point the activity holds right now, so a resume shows the latest position without
     * waiting for the next update. With no activity attached nothing changes.
     */
    private void initFirstState() {
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            final RoutePoint routePoint = mainActivity.getCurrentRoutePoint();
            if (routePoint != null) {
                setAltitude(routePoint.getAltitude());
                setLongitude(routePoint.getLongitude());
                setLatitude(routePoint.getLatitude());
            } else {
                setAltitude(0);
                setLongitude(0);
                setLatitude(0);
            }
        }
    }

    @Override
    protected void initConverters(final Context context) {
    }

    @Override
    protected boolean refreshConverters(final Context context, final SpeedUnit speedUnit) {
        // Only the altitude view follows the speed unit, so the result is true exactly when that
        // view exists.
        boolean isAnythigRefreshed = false;

        if (this.altitude != null) {
            this.altitude.changeUnit(speedUnit);
            isAnythigRefreshed = true;
        }

        return isAnythigRefreshed;
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new TopStatusBarViewHolder(rootView);
    }

    public void setAltitude(double altitude) {
        if (this.altitude != null) {
            this.altitude.show(altitude);
        }
    }

    public void setLongitude(double longitude) {
        if (this.longitude != null) {
            this.longitude.show(longitude);
        }
    }

    public void setLatitude(double latitude) {
        if (this.latitude != null) {
            this.latitude.show(latitude);
        }
    }

    @Override
    protected void onSettingsChanged(final WearSettings wearSettings) {
        super.onSettingsChanged(wearSettings);

        if (wearSettings.isContainsSpeedUnit()) {
            // The shown values are not read again here. The unit switch applies only to the
            // altitude view.
            refreshConverters(getActivity().getApplicationContext(), wearSettings.getSpeedUnit());
        }
    }

    @Override
    protected void onLocationChanged(final RoutePoint routePoint) {
        // The base handler runs first. A null point resets all three fields to 0 instead of
        // leaving the last position on screen.
        super.onLocationChanged(routePoint);
        if (routePoint != null) {
            setAltitude(routePoint.getAltitude());
            setLongitude(routePoint.getLongitude());
            setLatitude(routePoint.getLatitude());
        } else {
            setAltitude(0);
            setLongitude(0);
            setLatitude(0);
        }
    }
}
