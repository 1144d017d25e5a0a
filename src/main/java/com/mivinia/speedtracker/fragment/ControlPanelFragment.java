/*
 * Shows the recording controls and the elapsed time, and sends GPS service action requests through
 * WearApiClient when a button is pressed. initViews wires the four buttons and then calls
 * initFirstState, which reads the current route point from MainActivity and the service state
 * cached in Settings; onResume repeats this so the panel catches up after being hidden. After
 * that, onLocationChanged keeps the elapsed time current and onGpsServiceStateChanged feeds
 * updateFragmentState, which leaves visible only the buttons that fit the state. Stop sends no
 * request itself: it opens SaveDialogFragment inside a BaseSyncActivity.
 */
package com.mivinia.speedtracker.fragment;

import android.os.Bundle;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.BaseActivity;
import com.mivinia.speedtracker.activity.BaseSyncActivity;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.WearApiClient;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.request.GpsServiceActionRequest;
import com.mivinia.speedtracker.data.request.model.GpsServiceActionRequestModel;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.util.Converter;
import com.mivinia.speedtracker.util.TimeConverter;
import com.mivinia.speedtracker.widget.ButtonWithIcon;
import com.mivinia.speedtracker.widget.GradientTextView;

public class ControlPanelFragment extends BaseTopBarFragment implements View.OnClickListener {
    private ButtonWithIcon btnStart;
    private ButtonWithIcon btnResume;
    private ButtonWithIcon btnPause;
    private ButtonWithIcon btnStop;
    private GradientTextView tvElapsedTime;

    /**
     * Holds all four buttons; makeViewsVisible hides every entry here before showing the chosen
     * ones, so a button left out of this array would keep whatever visibility it had.
     */
    private View[] views;

    public static ControlPanelFragment newInstance() {
        ControlPanelFragment fragment = new ControlPanelFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_control_panel;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);

        btnStart = (ButtonWithIcon) rootView.findViewById(R.id.btn_start);
        btnResume = (ButtonWithIcon) rootView.findViewById(R.id.btn_resume);
        btnPause = (ButtonWithIcon) rootView.findViewById(R.id.btn_pause);
        btnStop = (ButtonWithIcon) rootView.findViewById(R.id.btn_stop);

        tvElapsedTime = (GradientTextView) rootView.findViewById(R.id.tv_elapsed_time_value);

        // Must be filled before initFirstState below, because updateFragmentState walks this array
        // through makeViewsVisible.
        views = new View[]{btnStart, btnResume, btnPause, btnStop};

        btnStart.setOnClickListener(this);
        btnResume.setOnClickListener(this);
        btnPause.setOnClickListener(this);
        btnStop.setOnClickListener(this);

        initFirstState();
    }

    @Override
    public void onResume() {
        super.onResume();
        initFirstState();
    }

    /**
     * Pulls the state directly instead of waiting for callbacks: the elapsed time from
     * MainActivity's current route point, or 0 when there is none, and the button set from the
     * GpsServiceState stored in Settings. It does nothing while the fragment has no activity.
     */
    private void initFirstState() {
        MainActivity mainActivity = ((MainActivity) getActivity());
        if(mainActivity != null) {
            RoutePoint route = mainActivity.getCurrentRoutePoint();
            if (route != null)
                setElapsedTime(route.getTimeElapsed());
            else
                setElapsedTime(0);

            updateFragmentState(Settings.GetInstance(getActivity().getApplicationContext()).getGpsServiceState());
        }
    }

    @Override
    public void onClick(View v) {
        // Start, resume and pause only send a request; the buttons are not switched here but
        // later, when the service reports its new state through onGpsServiceStateChanged.
        switch (v.getId()) {
            case R.id.btn_start:
                WearApiClient.getInstance().sendDataItem(new GpsServiceActionRequest(new GpsServiceActionRequestModel(GpsServiceActionRequestModel.RECORD), true));
                break;
            case R.id.btn_resume:
                WearApiClient.getInstance().sendDataItem(new GpsServiceActionRequest(new GpsServiceActionRequestModel(GpsServiceActionRequestModel.RESUME), true));
                break;
            case R.id.btn_pause:
                WearApiClient.getInstance().sendDataItem(new GpsServiceActionRequest(new GpsServiceActionRequestModel(GpsServiceActionRequestModel.PAUSE), true));
                break;
            case R.id.btn_stop:
                // Stays false when there is no current route point, so the dialog will show the
                // not-enough-data message instead of sending a save.
                boolean isCouldSaveData = false;
                // Only a MainActivity host opens the dialog; under any other host, Stop does
                // nothing.
                if(getActivity() instanceof MainActivity) {
                    if(((MainActivity) getActivity()).getCurrentRoutePoint() != null)
                        isCouldSaveData = ((MainActivity) getActivity()).getCurrentRoutePoint().isCouldSave();

                    Bundle args = new Bundle();
                    args.putBoolean(SaveDialogFragment.KEY_COULD_SAVE_DATA, isCouldSaveData);

                    ((BaseActivity) getActivity()).startActivityWithFragment(
                            SaveDialogFragment.class.getName(),
                            args,
                            BaseSyncActivity.class);
                }
                break;
        }
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new BaseTopBarFragment.TopStatusBarViewHolder(rootView);
    }

    /**
     * Skipped while tvElapsedTime is still null, that is before initViews has run; a new
     * TimeConverter is built on each call from the application context.
     */
    public void setElapsedTime(long time) {
        if(tvElapsedTime != null) {
            Converter converter = new TimeConverter(getActivity().getApplicationContext());
            String text = converter.Convert(time);

            tvElapsedTime.setText(text);
        }
    }

    @Override
    protected void onLocationChanged(RoutePoint route) {
        super.onLocationChanged(route);

        if(route != null)
            setElapsedTime(route.getTimeElapsed());
        else
            setElapsedTime(0);
    }

    @Override
    protected void onGpsServiceStateChanged(GpsServiceState state) {
        super.onGpsServiceStateChanged(state);

        updateFragmentState(state);
    }

    /**
     * DEFAULT shows only start, RECORD only pause, and PAUSE and STOP both show resume plus stop;
     * any other state value leaves visibility as it was.
     */
    private void updateFragmentState(GpsServiceState state) {
        switch (state.getGpsServiceState()) {
            case GpsServiceState.DEFAULT:
                makeViewsVisible(btnStart);
                break;
            case GpsServiceState.RECORD:
                makeViewsVisible(btnPause);
                break;
            case GpsServiceState.PAUSE:
            case GpsServiceState.STOP:
                makeViewsVisible(btnResume, btnStop);
                break;
        }
    }

    /**
     * Hiding everything first means the call sets the full visible set, not an addition to it.
     */
    private void makeViewsVisible(View... visibleViews) {
        for(View view : views)
            view.setVisibility(View.GONE);

        for(View v : visibleViews)
            v.setVisibility(View.VISIBLE);
    }
}
