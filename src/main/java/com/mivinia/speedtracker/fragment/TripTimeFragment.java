/*
 * Shows elapsed, travel and stopped times in milliseconds for the current trip, taken from
 * MainActivity's current route point, with the map turned on. The three fields carry BindView
 * annotations and are also assigned by findViewById in initViews. initFirstState fills them there
 * and on every resume, and onLocationChanged updates them on each new point. A null point makes
 * every view show 0. Speed units do not apply here, so refreshConverters reports that nothing was
 * refreshed.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.widget.ValueContainerView;

public class TripTimeFragment extends BaseTopBarFragment {

    /**
     * The BindView ids match the ones looked up in initViews, so either way of binding puts the
     * same views in these fields.
     */
    @BindView(R.id.value_elapsed_time)
    protected ValueContainerView elapsedTime;
    @BindView(R.id.value_travel_time)
    protected ValueContainerView travelTime;
    @BindView(R.id.value_stopped_time)
    protected ValueContainerView stoppedTime;

    /**
     * Usual instance factory
     *
     * @return A new instance of fragment
     */
    public static TripTimeFragment newInstance() {
        return new TripTimeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_trip_time;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        this.elapsedTime = (ValueContainerView) rootView.findViewById(R.id.value_elapsed_time);
        this.travelTime = (ValueContainerView) rootView.findViewById(R.id.value_travel_time);
        this.stoppedTime = (ValueContainerView) rootView.findViewById(R.id.value_stopped_time);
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
     * Reads the point the activity holds at this moment. With no activity attached, the views are
     * left unchanged.
     */
    private void initFirstState() {
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            final RoutePoint routePoint = mainActivity.getCurrentRoutePoint();
            if (routePoint != null) {
                setElapsedTime(routePoint.getTimeElapsed());
                setTravelTime(routePoint.getTimeMove());
                setStoppedTime(routePoint.getTimeStop());
            } else {
                setElapsedTime(0);
                setTravelTime(0);
                setStoppedTime(0);
            }
        }
    }

    @Override
    protected void initConverters(final Context context) {
    }

    @Override
    protected boolean refreshConverters(final Context context, final SpeedUnit speedUnit) {
        // Returns false because time values carry no speed unit and no view is touched.
        return false;
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new TopStatusBarViewHolder(rootView);
    }

    /**
     * Passes the millisecond count unchanged. Before initViews the view is null and the call does
     * nothing.
     */
    public void setElapsedTime(long milliSeconds) {
        if (elapsedTime != null) {
            this.elapsedTime.show(milliSeconds);
        }
    }

    public void setTravelTime(long milliSeconds) {
        if (travelTime != null) {
            this.travelTime.show(milliSeconds);
        }
    }

    public void setStoppedTime(long milliSeconds) {
        if (stoppedTime != null) {
            this.stoppedTime.show(milliSeconds);
        }
    }

    @Override
    protected void onLocationChanged(final RoutePoint routePoint) {
        super.onLocationChanged(routePoint);
        if (routePoint != null) {
            setElapsedTime(routePoint.getTimeElapsed());
            setTravelTime(routePoint.getTimeMove());
            setStoppedTime(routePoint.getTimeStop());
        } else {
            setElapsedTime(0);
            setTravelTime(0);
            setStoppedTime(0);
        }
    }
}
