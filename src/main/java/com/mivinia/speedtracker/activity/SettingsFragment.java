/*
 * Shows the settings screen and passes user actions on to the hosting activity instead of handling
 * them here. Three buttons report clicks through OnSettingsButtonClickListener, which the host
 * activity must implement for them to have any effect. Two SettingsLineView rows notify listener
 * fields, which ask an AbstractSpeedtrackerActivity host to reapply the orientation or to refresh
 * its library variables. Every callback reads getActivity() when the event arrives and returns
 * quietly when the fragment is detached or the host lacks the expected type.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.AbstractSpeedtrackerActivity;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.ui.SettingsLineView;

public class SettingsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Contract for the host activity to receive the three settings button clicks; onClick checks
	 * for it with instanceof on every click.
	 */
	public static interface OnSettingsButtonClickListener {
		void OnScaleSelectionButtonClick();
		void OnOurAppsButtonClick();
		void OnStatisticsButtonClick();
	}

	public static final Fragment NewInstance() {
		SettingsFragment fragment = new SettingsFragment();
		return fragment;
	}

	/**
	 * The number and name of the chosen option are ignored; this listener only tells the host to
	 * run UpdateOrientation.
	 */
	private SettingsLineView.OnSettingChangedListener orientationChangeListener = new SettingsLineView.OnSettingChangedListener() {
		@Override
		public void OnSettingChanged(final int number, final String name) {
			// getActivity() is null once the fragment is detached, so a callback that arrives late
			// does nothing.
			final Activity activity = getActivity();
			if (activity == null) {
				return;
			}
			if (activity instanceof AbstractSpeedtrackerActivity) {
				((AbstractSpeedtrackerActivity) activity).UpdateOrientation();
			}
		}
	};

	/**
	 * Same pattern as the orientation listener, but the host is asked to run
	 * UpdateLibraryGlobalVariables when the automatic stop detection row changes.
	 */
	private SettingsLineView.OnSettingChangedListener autostopDetectionChangeListener = new SettingsLineView.OnSettingChangedListener() {
		@Override
		public void OnSettingChanged(final int number, final String name) {
			final Activity activity = getActivity();
			if (activity == null) {
				return;
			}

			if (activity instanceof AbstractSpeedtrackerActivity) {
				((AbstractSpeedtrackerActivity) activity).UpdateLibraryGlobalVariables();
			}
		}
	};

	public SettingsFragment() {
		super();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		final View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

		// All three buttons share this fragment as their click listener, and onClick tells them
		// apart by view id; the two setting rows below get their own listener fields.
		rootView.findViewById(R.id.settings_statistics).setOnClickListener(this);
		rootView.findViewById(R.id.settings_scale).setOnClickListener(this);
		rootView.findViewById(R.id.settings_our_apps).setOnClickListener(this);

		((SettingsLineView) rootView.findViewById(R.id.setting_automatic_stop_detection)).SetOnSettingChangedListener(autostopDetectionChangeListener);
		((SettingsLineView) rootView.findViewById(R.id.setting_orientation)).SetOnSettingChangedListener(orientationChangeListener);

		return rootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(final View view) {
		final Activity act = getActivity();
		// If the host does not implement the interface, the click is dropped.
		if (act == null || !(act instanceof OnSettingsButtonClickListener)) {
			return;
		}

		// Ids other than the three buttons fall through without any action.
		switch (view.getId()) {
			case R.id.settings_statistics:
				((OnSettingsButtonClickListener) act).OnStatisticsButtonClick();
				break;
			case R.id.settings_scale:
				((OnSettingsButtonClickListener) act).OnScaleSelectionButtonClick();
				break;
			case R.id.settings_our_apps:
				((OnSettingsButtonClickListener) act).OnOurAppsButtonClick();
				break;
		}
	}
}
