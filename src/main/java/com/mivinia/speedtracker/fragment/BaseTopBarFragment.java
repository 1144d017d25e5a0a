/*
 * Base for tracking screens with a top status bar holding a recording blink, a compass direction
 * image and a GPS signal indicator. Route points, signal status and service state arriving through
 * BaseTrackingFragment are forwarded to the injected TopStatusBarPresenter, which calls back
 * through the TopStatusBarView methods that update the views kept in viewHolder. Subclasses supply
 * the view holder and may override the converter, view setup and map hooks; converters are
 * refreshed from the saved speed unit both when the stub inflates and on every resume.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.listener.model.GpsSignalStatus;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.mvp.presenter.TopStatusBarPresenter;
import com.mivinia.speedtracker.mvp.view.TopStatusBarView;
import com.mivinia.speedtracker.widget.RecordBlinkView;
import com.mivinia.speedtracker.widget.SignalStatusView;
import com.arellomobile.mvp.presenter.InjectPresenter;

public abstract class BaseTopBarFragment extends BaseRoundRectTrackingFragment implements TopStatusBarView {
    private static final String TAG = "BaseTopBarFragment";
    protected TopStatusBarViewHolder viewHolder;

    @InjectPresenter
    TopStatusBarPresenter topStatusBarPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before super inflates the layout, so converters exist before the stub callback
        // calls refreshConverters.
        initConverters(getActivity().getApplicationContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stub callback may already have created the holder; a new one is built here only when
        // it has not run yet.
        if (viewHolder == null) {
            viewHolder = createTopStatusBarViewHolder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called with: ");
        refreshConverters(getActivity(), Settings.GetInstance(getActivity().getApplicationContext()).getSpeedUnit());
        if (getActivity() instanceof MainActivity) {
            RoutePoint lastPoint = ((MainActivity) getActivity()).getCurrentRoutePoint();
            // Only a MainActivity host can supply the last known route point used to set the
            // presenter's first view state.
            topStatusBarPresenter.initFirsViewState(getActivity().getApplicationContext(), lastPoint);
        }
    }

    @Override
    protected void onWatchViewStubInflated(WatchViewStub viewStub) {
        Log.d(TAG, "onWatchViewStubInflated() called with: view = [" + viewStub + "]");
        initViews(viewStub);
        refreshConverters(getActivity(), Settings.GetInstance(getActivity().getApplicationContext()).getSpeedUnit());
        // Recreated here, replacing any holder from onViewCreated, so the id lookups see views
        // from the inflated round or rect content.
        viewHolder = createTopStatusBarViewHolder();
        // The listener returns whatever isShowMap returns; with the default false the long click
        // is not consumed.
        rootView.setOnLongClickListener(v -> isShowMap());
    }

    protected void initViews(View viewStub) {
        //nothing to do
    }

    protected boolean isShowMap() {
        return false;
    }

    protected void initConverters(Context context) {
    }

    protected abstract TopStatusBarViewHolder createTopStatusBarViewHolder();

    protected boolean refreshConverters(Context context, SpeedUnit speedUnit) {
        return false;
    }

    @Override
    public void doBlink() {
        if (viewHolder.blinkView != null) {
            viewHolder.blinkView.blink();
        }
    }

    @Override
    public void setGpsSignalStatus(boolean isFixed) {
        if (viewHolder.gpsSignalStatusView != null) {
            viewHolder.gpsSignalStatusView.changeStatus(isFixed);
        }
    }

    @Override
    public void setWorldSideImage(@DrawableRes int sideOfTheWorld) {
        if (viewHolder.worldSideView != null) {
            viewHolder.worldSideView.setImageResource(sideOfTheWorld);
        }
    }

    @Override
    protected void onLocationChanged(RoutePoint routePoint) {
        super.onLocationChanged(routePoint);
        topStatusBarPresenter.setWorldSide(routePoint);
    }

    @Override
    protected void onGpsSignalStatusChanged(GpsSignalStatus gpsStatus) {
        super.onGpsSignalStatusChanged(gpsStatus);
        topStatusBarPresenter.changeGpsStatus(gpsStatus);
    }

    @Override
    protected void onGpsServiceStateChanged(GpsServiceState gpsServiceState) {
        super.onGpsServiceStateChanged(gpsServiceState);
        topStatusBarPresenter.changeGpsServiceState(gpsServiceState);
    }

    /**
     * Looks up the three status bar views by id once; any id missing from the given view leaves
     * that field null.
     */
    protected class TopStatusBarViewHolder {
        View view;
        RecordBlinkView blinkView;
        ImageView worldSideView;
        SignalStatusView gpsSignalStatusView;

        public TopStatusBarViewHolder(View view) {
            this.view = view;
            blinkView = (RecordBlinkView) view.findViewById(R.id.blink_indicator);
            worldSideView = (ImageView) view.findViewById(R.id.side_of_the_world_name);
            gpsSignalStatusView = (SignalStatusView) view.findViewById(R.id.signal_status);
        }
    }
}
