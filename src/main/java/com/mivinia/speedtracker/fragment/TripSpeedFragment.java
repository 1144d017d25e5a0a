/*
 * Shows distance, maximum speed and average speed for the current trip, read from MainActivity's
 * current route point rather than from its statistics, with the map turned on. initFirstState
 * fills the views after lookup and on each resume, and onLocationChanged refreshes them on every
 * new point. Both fall back to 0 when no point exists. When settings bring a speed unit, all three
 * views switch unit and are then filled again from the current point.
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

public class TripSpeedFragment extends BaseTopBarFragment {

    /**
     * These are written only in initViews and read by the setters and refreshConverters, so they
     * are null before the views exist.
     */
    protected ValueContainerView distance;
    protected ValueContainerView maxSpeed;
    protected ValueContainerView averageSpeed;

    /**
     * Usual instance factory
     *
     * @return A new instance of fragment
     */
    public static TripSpeedFragment newInstance() {
        return new TripSpeedFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trip_speed;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        this.distance = (ValueContainerView) rootView.findViewById(R.id.value_distance);
        this.maxSpeed = (ValueContainerView) rootView.findViewById(R.id.value_max_speed);
        this.averageSpeed = (ValueContainerView) rootView.findViewById(R.id.value_avg_speed);
        this.initFirstState();
    }

    @Override
    protected boolean isShowMap() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initFirstState();
    }

    /**
     * Uses the same source as onLocationChanged, so a resume shows the point the activity holds
     * now. With no activity attached nothing changes, and with no point every view shows 0.
     */
    private void initFirstState() {
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            final RoutePoint routePoint = mainActivity.getCurrentRoutePoint();
            if (routePoint != null) {
                setDistance(routePoint.getDistance());
                setMaxSpeed(routePoint.getSpeedMax());
                setAverageSpeed(routePoint.getSpeedAvg());
            } else {
                setDistance(0);
                setMaxSpeed(0);
                setAverageSpeed(0);
            }
        }
    }

    @Override
    protected void initConverters(final Context context) {
    }

    @Override
    protected boolean refreshConverters(final Context context, final SpeedUnit speedUnit) {
        // For example, if only distance and maxSpeed were found, both switch unit and the result
        // is true. If none were found, the result is false.
        boolean isAnythigRefreshed = false;

        if (this.distance != null) {
            this.distance.changeUnit(speedUnit);
            isAnythigRefreshed = true;
        }

        if (this.maxSpeed != null) {
            this.maxSpeed.changeUnit(speedUnit);
            isAnythigRefreshed = true;
        }

        if (this.averageSpeed != null) {
            this.averageSpeed.changeUnit(speedUnit);
            isAnythigRefreshed = true;
        }

        return isAnythigRefreshed;
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new TopStatusBarViewHolder(rootView);
    }

    public void setDistance(double meters) {
        if (distance != null) {
            this.distance.show(meters);
        }
    }

    /**
     * The float goes to show unchanged, and no conversion to or from the chosen unit happens in
     * this class.
     */
    public void setMaxSpeed(float kilometersPerHour) {
        if (maxSpeed != null) {
            this.maxSpeed.show(kilometersPerHour);
        }
    }

    public void setAverageSpeed(float kilometersPerHour) {
        if (averageSpeed != null) {
            this.averageSpeed.show(kilometersPerHour);
        }
    }

    @Override
    protected void onSettingsChanged(final WearSettings wearSettings) {
        super.onSettingsChanged(wearSettings);

        if (wearSettings.isContainsSpeedUnit()) {
            refreshConverters(getActivity().getApplicationContext(), wearSettings.getSpeedUnit());
            // Re-reads the current point after the unit switch, so the shown values pass through
            // views already set to the new unit.
            this.initFirstState();
        }
    }

    @Override
    protected void onLocationChanged(final RoutePoint routePoint) {
        super.onLocationChanged(routePoint);
        if (routePoint != null) {
            setDistance(routePoint.getDistance());
            setMaxSpeed(routePoint.getSpeedMax());
            setAverageSpeed(routePoint.getSpeedAvg());
        } else {
            setDistance(0);
            setMaxSpeed(0);
            setAverageSpeed(0);
        }
    }
}
