/*
 * Shows live trip data on a speedometer dial, a numeric speed view, an odometer, a compass image
 * and a GPS signal indicator. The base class delivers location updates through OnUpdateLocation.
 * Speed and distance are converted with converters that InitConverters builds and RefresConverters
 * switches whenever the unit changes. The initialized and visible flags decide whether the
 * odometer jumps to a distance or animates to it: after onPause clears them, the first update sets
 * the value directly and later updates while resumed animate. View fields stay null until
 * onCreateView runs, so each setter checks its view first.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.ui.Odometer;
import com.mivinia.speedtracker.ui.SignalStatusView;
import com.mivinia.speedtracker.ui.Speedometer;
import com.mivinia.speedtracker.ui.SpeedometerSpeedValueView;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.SidesOfTheWorld;
import com.mivinia.speedtracker.util.SpeedConverter;

public class SpeedometerFragment extends AbstractAdsWithTrackingLocationFragment implements View.OnClickListener {
	private ImageView directionName;
	private Odometer odometer;
	private Speedometer speedometer;
	private SpeedometerSpeedValueView speed;
	private View valuesContainer;
	private DistanceConverter distanceConverter;
	private SpeedConverter speedConverter;
	private SignalStatusView signalStatus;

	/**
	 * Set by the first location update after a resume and cleared in onPause, so the next update
	 * snaps the odometer instead of animating from an old value.
	 */
	private boolean initialized = false;
	/**
	 * True only between onResume and onPause.
	 */
	private boolean visible = false;

	/**
	 * Returns a new instance of this fragment with the given fragment code.
	 */
	public static Fragment NewInstance(final int fragmentCode) {
		// The code is stored under the key fragment_id in the arguments bundle, which is kept when
		// the fragment is recreated.
		SpeedometerFragment fragment = new SpeedometerFragment();

		final Bundle bundle = new Bundle(2);
		bundle.putInt("fragment_id", fragmentCode);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Variant without arguments, so no fragment_id is stored.
	 */
	public static Fragment NewInstance() {
		SpeedometerFragment fragment = new SpeedometerFragment();
		return fragment;
	}

	public SpeedometerFragment() {
		super();

	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_speedometer, container, false);
		rootView.setOnClickListener(this);

		directionName = (ImageView) rootView.findViewById(R.id.side_of_the_world_name);
		signalStatus = (SignalStatusView) rootView.findViewById(R.id.signal_status);
		speedometer = (Speedometer) rootView.findViewById(R.id.speedometer);
		valuesContainer = rootView.findViewById(R.id.speedometer_values_container);

		speed = (SpeedometerSpeedValueView) rootView.findViewById(R.id.speed_value);
		// In portrait the numeric speed starts hidden, and onResume shows it again in the paid
		// version; for example, portrait in the free version keeps it hidden, while landscape
		// always shows it.
		if (Settings.GetInstance(getActivity()).IsPortraitOrientation()) {
			speed.setVisibility(View.INVISIBLE);
		} else {
			speed.setVisibility(View.VISIBLE);
		}

		odometer = (Odometer) rootView.findViewById(R.id.odometer);

		return rootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	protected void InitConverters(final Context context) {
		final SpeedUnit unit = settings.getSpeedUnit();

		// The speed converter produces the formatted text and the dial value, and the distance
		// converter feeds the odometer; both use the unit from settings.
		speedConverter = new SpeedConverter(context, unit, SpeedConverter.SpeedFormat.SHORT_FIXED_SIZE);
		distanceConverter = new DistanceConverter(context, unit);
	}

	@Override
	protected boolean RefresConverters(final Context context, final SpeedUnit unit) {
		// Switches both converters to the new unit in place and reapplies the marks setting to the
		// dial; it always reports true.
		speedConverter.ChangeUnit(context, unit);
		distanceConverter.ChangeUnit(context, unit);
		speedometer.EnableShowMarks(settings.isNeedShowMarks());
		return true;
	}

	@Override
	public void onResume() {
		// Set before super.onResume() so that the flag already holds while the base class does its
		// resume work.
		visible = true;

		super.onResume();

		if (speedometer != null) {
			// The dial range from 0 to the configured maximum is reapplied on every resume, so a
			// maximum changed while the fragment was paused takes effect.
			speedometer.SetScale(0, settings.getMaxScaleValue());
		}

		// The paid version always shows the numeric speed; the free version keeps the visibility
		// chosen in onCreateView.
		if (!ApplicationStatus.IsFreeVersion()) {
			speed.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		initialized = false;
		visible = false;
	}

	/**
	 * Clicks on the root view are consumed with no action; SpeedometerTabletFragment overrides
	 * this and falls back to it for ids it does not handle.
	 */
	@Override
	public void onClick(final View v) {
	}

	private void SetSpeed(final float speed) {
		if (speedometer == null || this.speed == null) {
			return;
		}

		// The text view gets the formatted string, while the dial gets the plain number in the
		// current unit.
		this.speed.setText(speedConverter.Convert(speed));
		speedometer.SetSpeed((float) speedConverter.ConvertToValue(speed), true);
	}

	private void SetAvgSpeed(final double speed) {
		if (speedometer == null) {
			return;
		}

		// Average and maximum marks use the same unit conversion as the dial needle, so they line
		// up with it.
		speedometer.SetAvgMark((float) speedConverter.ConvertToValue(speed));
	}

	private void SetMaxSpeed(final double speed) {
		if (speedometer == null) {
			return;
		}

		speedometer.SetMaxMark((float) speedConverter.ConvertToValue(speed));
	}

	private void SetDirection(final float degrees) {
		if (directionName == null) {
			return;
		}

		// SidesOfTheWorld maps the bearing in degrees to an image resource for the direction name.
		directionName.setImageResource(SidesOfTheWorld.GetTextImage(degrees));
	}

	private void SetDistance(final double distance) {
		ShowDistance(distance, false);
	}

	public void AddDistance(final double distance) {
		ShowDistance(distance, true);
	}

	private void ShowDistance(final double distance, final boolean isAnimated) {
		if (odometer == null) {
			return;
		}

		// The odometer takes whole tenths of the display unit: 12.34 converted units become 123.4,
		// which the int cast truncates to 123.
		odometer.SetValue((int) (distanceConverter.ConvertToValue(distance) * 10.0), isAnimated);
	}

	@Override
	public void ChangeSignalStatus(final boolean isFixed) {
		if (signalStatus == null) {
			return;
		}

		signalStatus.ChangeStatus(isFixed);
	}

	@Override
	public void OnUpdateLocation(final RoutePointInformation route) {
		// A null route resets every display to zero without animation and leaves initialized
		// unchanged.
		if (route != null) {
			// Both branches pass the route's total distance and differ only in animation: the
			// first update after a resume snaps the odometer and sets initialized, and later
			// updates while visible animate.
			if (initialized && visible) {
				AddDistance(route.GetDistance());
			} else {
				SetDistance(route.GetDistance());
				initialized = true;
			}
			SetSpeed(route.GetSpeed());
			SetAvgSpeed(route.GetSpeedAvg());
			SetMaxSpeed(route.GetSpeedMax());
			SetDirection(route.GetBearing());
		} else {
			SetDistance(0);
			SetSpeed(0);
			SetAvgSpeed(0);
			SetMaxSpeed(0);
			SetDirection(0);
		}
	}

    /**
     * Changes only the bottom padding of the values container, with a different dimension for the
     * free and paid versions; the other three sides keep their current values.
     */
    @Override
	public void OnApplicationStatusChanged(final boolean isApplicationFree) {
	    super.OnApplicationStatusChanged(isApplicationFree);

	    final Activity activity = getActivity();
		// valuesContainer is null until onCreateView runs, and the resources come from the
		// activity, so both must exist before the padding is applied.
		if (activity == null || valuesContainer == null) {
			// fragment isn't attached to activity or doesn't initialized layout
			return;
		}

		final Resources resources = activity.getResources();
		if (isApplicationFree) {
			valuesContainer.setPadding(
									valuesContainer.getPaddingLeft(),
									valuesContainer.getPaddingTop(),
									valuesContainer.getPaddingRight(),
									resources.getDimensionPixelOffset(R.dimen.speedometer_values_container_padding_bottom_free));
		} else {
			valuesContainer.setPadding(
					valuesContainer.getPaddingLeft(),
					valuesContainer.getPaddingTop(),
					valuesContainer.getPaddingRight(),
					resources.getDimensionPixelOffset(R.dimen.speedometer_values_container_padding_bottom));
		}
	}
}
