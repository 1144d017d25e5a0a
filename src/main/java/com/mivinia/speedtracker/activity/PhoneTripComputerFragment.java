/*
 * Trip computer screen that shows current speed, a combined fix-status and direction view,
 * altitude and coordinates. Each OnUpdateLocation first lets the base class handle the point and
 * then fills these views; a null route resets all of them to zero. Speed and altitude views follow
 * the speed unit through RefresConverters. When a banner is present, the coordinates are hidden in
 * the free mode.
 */
package com.mivinia.speedtracker.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.ui.CoordinatesContainerView;
import com.mivinia.speedtracker.ui.StatusAndDirectionContainerView;
import com.mivinia.speedtracker.ui.ValueContainerView;

public class PhoneTripComputerFragment extends AbstractRouteInfoFragment implements View.OnClickListener {

	/**
	 * Uses the same "fragment_id" key as PhoneMapFragment.NewInstance(int).
	 */
	public static Fragment NewInstance(final int fragmentCode) {
		final PhoneTripComputerFragment fragment = new PhoneTripComputerFragment();

		final Bundle args = new Bundle(2);
		args.putInt("fragment_id", fragmentCode);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Sets no arguments, unlike the overload above.
	 */
	public static Fragment NewInstance() {
		final PhoneTripComputerFragment fragment = new PhoneTripComputerFragment();

		return fragment;
	}

	private ValueContainerView currentSpeed;
	private StatusAndDirectionContainerView statusAndDirection;
	private ValueContainerView altitude;
	private CoordinatesContainerView coords;

	public PhoneTripComputerFragment() {
		// LAYOUT_ID tells the base class which layout to use for this screen.
		LAYOUT_ID = R.layout.fragment_trip_computer;
	}

	@Override
	protected void InitView(final View rootView) {
		rootView.setOnClickListener(this);

		currentSpeed = (ValueContainerView) rootView.findViewById(R.id.value_current_speed);
		statusAndDirection = (StatusAndDirectionContainerView) rootView.findViewById(R.id.value_status_and_direction);
		altitude = (ValueContainerView) rootView.findViewById(R.id.value_altitude);
		coords = (CoordinatesContainerView) rootView.findViewById(R.id.value_coordinates);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected boolean RefresConverters(final Context context, final SpeedUnit unit) {
		// Keeps the base class result and adds its own. Altitude receives the same unit object as
		// speed.
		boolean anythingIsConverted = super.RefresConverters(context, unit);

		if (currentSpeed != null) {
			currentSpeed.ChangeUnit(unit);
			anythingIsConverted = true;
		}
		if (altitude != null) {
			altitude.ChangeUnit(unit);
			anythingIsConverted = true;
		}

		return anythingIsConverted;
	}

	@Override
	public void onClick(final View v) {
	}

	public void SetDirection(final float degree) {
		if (statusAndDirection != null) {
			statusAndDirection.SetDirection(degree);
		}
	}

	@Override
	public void ChangeSignalStatus(final boolean hasFix) {
		if (statusAndDirection != null) {
			statusAndDirection.ChangeSignalStatus(hasFix);
		}
	}

	public void SetSpeed(final float speedKm) {
		if (currentSpeed != null) {
			currentSpeed.Show(speedKm);
		}
	}

	@Override
	public void SetAltitude(final double metters) {
		if (altitude != null) {
			altitude.Show(metters);
		}
	}

	public void SetCoords(final double latitude, final double longitude) {
		if (coords != null) {
			coords.Show(latitude, longitude);
		}
	}

	@Override
	public void OnUpdateLocation(final RoutePointInformation route) {
		// The base class handles the point first; the views below are then set from the same
		// route.
		super.OnUpdateLocation(route);
		if (route != null) {
			SetDirection(route.GetBearing());
			SetSpeed(route.GetSpeed());
			SetAltitude(route.GetAltitude());
			SetCoords(route.GetLatitude(), route.GetLongitude());
		} else {
			SetDirection(0f);
			SetSpeed(0f);
			SetAltitude(0d);
			SetCoords(0d, 0d);
		}
	}

	@Override
	public void OnApplicationStatusChanged(final boolean isFree) {
		super.OnApplicationStatusChanged(isFree);

		// we don't show coords if there is ads
		if (coords != null && HasBannerView()) {
			if (isFree) {
				coords.setVisibility(View.GONE);
			} else {
				coords.setVisibility(View.VISIBLE);
			}
		}
	}
}
