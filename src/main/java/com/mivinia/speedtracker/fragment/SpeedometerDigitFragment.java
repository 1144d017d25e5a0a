/*
 * Shows the current speed as formatted text and the distance on an Odometer, with values converted
 * into the unit stored in Settings. There is no dial, so there are no marks or scale to manage.
 * Readings come from MainActivity's current route point when the views are built and on each
 * resume, and then from onLocationChanged. The initialized and visible flags make the first
 * distance after a pause jump and later ones animate.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.view.View;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.WearSettings;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.SpeedConverter;
import com.mivinia.speedtracker.widget.Odometer;
import com.mivinia.speedtracker.widget.SpeedometerSpeedValueView;

public class SpeedometerDigitFragment extends BaseTopBarFragment {
    private SpeedometerSpeedValueView speedometerDigital;
    private Odometer odometer;

    private SpeedConverter speedConverter;
    private DistanceConverter distanceConverter;

    private boolean initialized = false;
    private boolean visible = false;

    public static SpeedometerDigitFragment newInstance() {
        SpeedometerDigitFragment fragment = new SpeedometerDigitFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_speedometer_digit;
    }

    @Override
    protected void initViews(View v) {
        speedometerDigital = (SpeedometerSpeedValueView) rootView.findViewById(R.id.speed_value);
        odometer = (Odometer) rootView.findViewById(R.id.odometer);

        initFirstState();
    }

    @Override
    protected boolean isShowMap() {
        return true;
    }

    @Override
    protected void initConverters(Context context) {
        SpeedUnit unit = Settings.GetInstance(getActivity().getApplicationContext()).getSpeedUnit();

        speedConverter = new SpeedConverter(context, unit, SpeedConverter.SpeedFormat.SHORT_FIXED_SIZE);
        distanceConverter = new DistanceConverter(context, unit);
    }

    @Override
    protected boolean refreshConverters(Context context, SpeedUnit unit) {
        // Both converters switch together, so speed and distance always show the same unit.
        speedConverter.ChangeUnit(context, unit);
        distanceConverter.ChangeUnit(context, unit);

        return true;
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new BaseTopBarFragment.TopStatusBarViewHolder(rootView);
    }

    @Override
    public void onResume() {
        // visible is set before super.onResume, so a location callback made during the base resume
        // already counts the fragment as visible.
        visible = true;
        super.onResume();

        initFirstState();
    }

    /**
     * Reads MainActivity's current route point directly; with none, distance and speed are reset
     * to 0. Because initViews already sets initialized, the reading on the first resume after
     * creation animates.
     */
    private void initFirstState() {
        MainActivity mainActivity = (MainActivity) getActivity();

        if(mainActivity != null) {
            RoutePoint route = mainActivity.getCurrentRoutePoint();

            if (route != null) {
                if (initialized && visible)
                    addDistance(route.getDistance());
                else {
                    setDistance(route.getDistance());
                    initialized = true;
                }

                setSpeed(route.getSpeed());
            } else {
                setDistance(0);
                setSpeed(0);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing both flags makes the first distance after the next resume jump instead of
        // animating.
        initialized = false;
        visible = false;
    }

    /**
     * Convert yields display text in the current unit using the SHORT_FIXED_SIZE format chosen in
     * initConverters.
     */
    private void setSpeed(float speed) {
        if(speedometerDigital != null)
            speedometerDigital.setText(speedConverter.Convert(speed));
    }

    private void setDistance(double distance) {
        showDistance(distance, false);
    }

    public void addDistance(double distance) {
        showDistance(distance, true);
    }

    private void showDistance(double distance, boolean isAnimated) {
        // The value is in tenths of the display unit: a converted distance of 3.07 becomes 30.7,
        // which is truncated to 30.
        if(odometer != null)
            odometer.setValue((int) (distanceConverter.ConvertToValue(distance) * 10), isAnimated);
    }

    @Override
    protected void onSettingsChanged(WearSettings settings) {
        super.onSettingsChanged(settings);

        // Only the unit matters here; the show-marks and max-speed settings have nothing to act on
        // in this layout.
        if(settings.isContainsSpeedUnit()) {
            if(speedConverter != null)
                speedConverter.ChangeUnit(getActivity().getApplicationContext(), settings.getSpeedUnit());

            if(distanceConverter != null)
                distanceConverter.ChangeUnit(getActivity().getApplicationContext(), settings.getSpeedUnit());
        }
    }

    @Override
    protected void onLocationChanged(RoutePoint route) {
        super.onLocationChanged(route);

        // A route point animates the odometer only after a first reading since resume; null resets
        // distance and speed to 0.
        if(route != null) {
            if(initialized && visible)
                addDistance(route.getDistance());
            else {
                setDistance(route.getDistance());
                initialized = true;
            }

            setSpeed(route.getSpeed());
        } else {
            setDistance(0);
            setSpeed(0);
        }
    }
}
