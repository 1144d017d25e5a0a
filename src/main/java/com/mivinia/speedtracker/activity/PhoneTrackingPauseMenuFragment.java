/*
 * Pause menu whose single end-trip button asks the hosting activity to STOP the tracking service.
 * The constructor chooses the layout through LAYOUT_ID, and InitView connects the button to this
 * fragment's click handler.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.ui.ButtonWithIcon;

public class PhoneTrackingPauseMenuFragment extends AbstractRouteInfoFragment implements View.OnClickListener {

	public static PhoneTrackingPauseMenuFragment NewInstance() {
		final PhoneTrackingPauseMenuFragment fragment = new PhoneTrackingPauseMenuFragment();
		return fragment;
	}

	// value views
	private ButtonWithIcon endTrip;

	public PhoneTrackingPauseMenuFragment() {
		LAYOUT_ID = R.layout.fragment_tracking_pause_menu;
	}

	@Override
	protected void InitView(final View rootView) {
		this.endTrip = (ButtonWithIcon) rootView.findViewById(R.id.tracking_control_end_trip);
		// The layout is expected to contain this button, because the result is used without a null
		// check.
		this.endTrip.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// perform STOP action
		final Activity activity = getActivity();
		// If the activity is not a TrackingServiceController, the click does nothing.
		if (activity != null && activity instanceof TrackingServiceController) {
			((TrackingServiceController) activity).servicePerform(TrackingServiceController.ServiceAction.STOP);
		}
	}
}
