/*
 * The injected presenter is used right after super.onCreate: data listeners and analytics are set
 * up, a start event is sent only on a fresh launch, and the grid pager gets its adapter. On each
 * resume the presenter adds its data listeners and sends a ping; on pause it removes them before
 * the superclass pause runs.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.wearable.view.GridViewPager;
import android.util.Log;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.adapter.TwoDPickerAdapter;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.Statistics;
import com.mivinia.speedtracker.mvp.presenter.MainActivityPresenter;
import com.mivinia.speedtracker.mvp.view.MainActivityView;
import com.arellomobile.mvp.presenter.InjectPresenter;

/**
 * The watch's launcher: the grid of pages, kept in sync with the phone.
 */
public class MainActivity extends BaseDismissActivity implements MainActivityView {

    private static final String TAG = "MainActivity";

    @InjectPresenter
    MainActivityPresenter mainActivityPresenter;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        mainActivityPresenter.initDataListeners(getApplicationContext());
        mainActivityPresenter.initAnalytics(this);
        // savedState is null only on a fresh start, not when the activity is recreated, so
        // recreation sends no second start event.
        if (savedState == null) {
            mainActivityPresenter.sendStartWearAnalyticsEvent();
        }

        GridViewPager pager = (GridViewPager) findViewById(R.id.grid_pager);
        // The adapter gets the platform FragmentManager from getFragmentManager.
        pager.setAdapter(new TwoDPickerAdapter(this, getFragmentManager()));
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_wear;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
        // BaseSyncActivity.onPause drops every listener, so they go in again on each resume
        mainActivityPresenter.addDataListeners();
        mainActivityPresenter.sendPingRequest();
    }

    @Override
    protected void onPause() {
        // Removed before super.onPause, mirroring the add in onResume.
        mainActivityPresenter.removeDataListeners();
        super.onPause();
    }

    @Nullable
    public RoutePoint getCurrentRoutePoint() {
        // Delegates to the presenter; may be null, as annotated.
        return mainActivityPresenter.getCurrentRoutePoint();
    }

    @Nullable
    public Statistics getStatistics() {
        return mainActivityPresenter.getStatistics();
    }
}
