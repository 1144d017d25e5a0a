/*
 * Shows elapsed, travel and stopped times, in milliseconds, in three value views, taken from the
 * statistics held by MainActivity. initViews binds the views and fills them. onResume fills them
 * again, so values that changed while the fragment was paused appear. Nothing here depends on the
 * speed unit, so refreshConverters always reports that nothing was refreshed, and this class does
 * not override onSettingsChanged.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.Statistics;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.widget.ValueContainerView;

public class StatisticsTimeFragment extends BaseTopBarFragment {

    protected ValueContainerView elapsedTime;
    protected ValueContainerView travelTime;
    protected ValueContainerView stoppedTime;

    /**
     * Usual instance factory
     *
     * @return A new instance of fragment
     */
    public static StatisticsTimeFragment newInstance() {
        return new StatisticsTimeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_statistics_time;
    }

    @Override
    protected void initViews(View v) {
        // Called before the lookups below, which read rootView rather than v.
        super.initViews(v);
        this.elapsedTime = (ValueContainerView) rootView.findViewById(R.id.value_elapsed_time);
        this.travelTime = (ValueContainerView) rootView.findViewById(R.id.value_travel_time);
        this.stoppedTime = (ValueContainerView) rootView.findViewById(R.id.value_stopped_time);
        this.initFirstState();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.initFirstState();
    }

    /**
     * Missing statistics show as 0 ms in every view. With no activity attached, the views keep
     * whatever they showed before.
     */
    private void initFirstState() {
        final MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            final Statistics statistics = mainActivity.getStatistics();
            if (statistics != null) {
                setElapsedTime(statistics.getTimeElapsed());
                setTravelTime(statistics.getTimeMove());
                setStoppedTime(statistics.getTimeStop());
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
        // False tells the caller that no view was touched, because these time values carry no
        // speed unit.
        return false;
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new TopStatusBarViewHolder(rootView);
    }

    /**
     * The count is passed to the view as is. While the view is null, before initViews, the call
     * does nothing.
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
}
