/*
 * Speedometer variant for the tablet layout with trip controls: start, pause, resume and end
 * buttons. While attached, it registers itself with the host as a TrackingServiceListener. In
 * onStart it asks a TrackingServiceController host for the current state, and
 * onServiceStateChanges then shows only the buttons that fit that state. Button clicks become
 * service actions on the host; without a controller host they go to the parent's click handling.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.UpdateListenerRegistrator;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;
import com.mivinia.speedtracker.ui.ButtonWithIcon;

public class SpeedometerTabletFragment extends SpeedometerFragment implements TrackingServiceListener {
    private ButtonWithIcon startTrip;
    private ButtonWithIcon pauseTrip;
    private ButtonWithIcon resumeTrip;
    private ButtonWithIcon endTrip;

    public static SpeedometerTabletFragment NewInstance() {
        return new SpeedometerTabletFragment();
    }

    public SpeedometerTabletFragment() {
        super();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // Paired with UnregisterListener in onDetach, so the listener is registered exactly while
        // the fragment is attached.
        if (activity != null && activity instanceof UpdateListenerRegistrator) {
            ((UpdateListenerRegistrator) activity).RegisterListener((TrackingServiceListener) this);
        }
    }

    @Override
    public void onDetach() {
        // Undoes the registration made in onAttach so that a detached fragment no longer receives
        // state changes.
        final Activity activity = getActivity();
        if (activity != null && activity instanceof UpdateListenerRegistrator) {
            ((UpdateListenerRegistrator) activity).UnregisterListener((TrackingServiceListener) this);
        }

        super.onDetach();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The four buttons must exist in the layout the parent inflates; a missing id makes
        // findViewById return null, and the setOnClickListener call would then throw.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        startTrip = (ButtonWithIcon) view.findViewById(R.id.tracking_control_start_trip);
        // Every button uses this fragment as its listener, so clicks are routed through onClick
        // below.
        startTrip.setOnClickListener(this);

        pauseTrip = (ButtonWithIcon) view.findViewById(R.id.tracking_control_pause_trip);
        pauseTrip.setOnClickListener(this);
        resumeTrip = (ButtonWithIcon) view.findViewById(R.id.tracking_control_resume_trip);
        resumeTrip.setOnClickListener(this);
        endTrip = (ButtonWithIcon) view.findViewById(R.id.tracking_control_end_trip);
        endTrip.setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pulls the current state on every start, so the buttons are correct even before any
        // change event arrives.
        UpdateState();
    }

    private void UpdateState() {
        final Activity activity = getActivity();
        if (activity == null || !(activity instanceof TrackingServiceController)) {
            return;
        }

        // Goes through the same method as the listener callback, so both paths share one table of
        // button visibility.
        onServiceStateChanges(((TrackingServiceController) activity).getServiceState());
    }

    @Override
    public void onClick(final View view) {
        final Activity activity = getActivity();
        // Without a controller host, the click is handled as in the parent.
        if (activity == null || !(activity instanceof TrackingServiceController)) {
            super.onClick(view);
            return;
        }

        // Start sends RECORD, pause sends PAUSE, resume sends RESUME and end sends STOP; the
        // buttons change when the new state reaches onServiceStateChanges.
        switch (view.getId()) {
            case R.id.tracking_control_resume_trip:
                ((TrackingServiceController) activity).servicePerform(TrackingServiceController.ServiceAction.RESUME);
                break;

            case R.id.tracking_control_end_trip:
                ((TrackingServiceController) activity).servicePerform(TrackingServiceController.ServiceAction.STOP);
                break;

            case R.id.tracking_control_pause_trip:
                ((TrackingServiceController) activity).servicePerform(TrackingServiceController.ServiceAction.PAUSE);
                break;

            case R.id.tracking_control_start_trip:
                ((TrackingServiceController) activity).servicePerform(TrackingServiceController.ServiceAction.RECORD);
                break;

            // Other ids, such as the root view, go to the parent, which ignores them.
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onServiceStateChanges(final TrackingServiceController.ServiceState newState) {
        // PAUSED shows resume and end; NONE and WAIT show only start; RECORDING shows only pause.
        // A state not listed here leaves the buttons as they are. The buttons are not
        // null-checked, so onCreateView must have run first.
        switch (newState) {
            case PAUSED:
                startTrip.setVisibility(View.GONE);
                pauseTrip.setVisibility(View.GONE);
                resumeTrip.setVisibility(View.VISIBLE);
                endTrip.setVisibility(View.VISIBLE);
                break;

            case NONE:
                startTrip.setVisibility(View.VISIBLE);
                pauseTrip.setVisibility(View.GONE);
                resumeTrip.setVisibility(View.GONE);
                endTrip.setVisibility(View.GONE);
                break;

            case RECORDING:
                startTrip.setVisibility(View.GONE);
                resumeTrip.setVisibility(View.GONE);
                endTrip.setVisibility(View.GONE);
                pauseTrip.setVisibility(View.VISIBLE);
                break;

            case WAIT:
                pauseTrip.setVisibility(View.GONE);
                resumeTrip.setVisibility(View.GONE);
                endTrip.setVisibility(View.GONE);
                startTrip.setVisibility(View.VISIBLE);
                break;
        }
    }
}
