/*
 * Shows the current speed on an analog Speedometer with average and maximum marks, and the
 * distance on an Odometer, with values converted into the unit stored in Settings. Readings come
 * from MainActivity's current route point when the views are built and on each resume, and then
 * from onLocationChanged; onSettingsChanged switches marks, unit and scale. The initialized and
 * visible flags decide whether the odometer animates to a new reading or jumps to it. After a
 * pause, the first reading jumps, and later readings animate while the fragment stays resumed.
 */
package com.mivinia.speedtracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.activity.MainActivity;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.WearSettings;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.SpeedConverter;
import com.mivinia.speedtracker.widget.Odometer;
import com.mivinia.speedtracker.widget.Speedometer;

public class SpeedometerAnalogFragment extends BaseTopBarFragment implements View.OnClickListener {
    private Speedometer speedometer;
    private Odometer odometer;
    private View valuesContainer;

    private SpeedConverter speedConverter;
    private DistanceConverter distanceConverter;

    private boolean initialized = false;
    private boolean visible = false;

    public static SpeedometerAnalogFragment newInstance() {
        SpeedometerAnalogFragment fragment = new SpeedometerAnalogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's onCreateView sets rootView, so it must run before the click listener is
        // attached.
        super.onCreateView(inflater, container, savedInstanceState);

        rootView.setOnClickListener(this);

        return rootView;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_speedometer_analog;
    }

    @Override
    protected void initViews(View v) {
        speedometer = (Speedometer) rootView.findViewById(R.id.speedometer);
        odometer = (Odometer) rootView.findViewById(R.id.odometer);

        initFirstState();
    }

    @Override
    protected boolean isShowMap() {
        return true;
    }

    @Override
    protected void initConverters(Context context) {
        // The unit is read from Settings, while the converters are bound to the context passed in.
        SpeedUnit unit = Settings.GetInstance(getActivity().getApplicationContext()).getSpeedUnit();

        speedConverter = new SpeedConverter(context, unit, SpeedConverter.SpeedFormat.SHORT_FIXED_SIZE);
        distanceConverter = new DistanceConverter(context, unit);
    }

    /**
     * Besides switching both converters to the new unit, this reapplies the show-marks option from
     * Settings to the dial.
     */
    @Override
    protected boolean refreshConverters(Context context, SpeedUnit unit) {
        speedConverter.ChangeUnit(context, unit);
        distanceConverter.ChangeUnit(context, unit);

        if(speedometer != null)
            speedometer.enableShowMarks(Settings.GetInstance(context).isNeedShowMarks());

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;

        // Reapplies the scale from 0 to the stored maximum on each resume.
        if(speedometer != null)
            speedometer.setScale(0, Settings.GetInstance(getActivity().getApplicationContext()).getMaxScaleValue());

        initFirstState();
    }

    /**
     * Used by both initViews and onResume. On a first resume after creation, initViews has already
     * set initialized, so the resume reading animates. With no route point, every reading is reset
     * to 0.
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
                setAvgSpeed(route.getSpeedAvg());
                setMaxSpeed(route.getSpeedMax());
            } else {
                setDistance(0);
                setSpeed(0);
                setAvgSpeed(0);
                setMaxSpeed(0);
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

    @Override
    public void onClick(View v) {
    }

    private void setSpeed(float speed) {
        if(speedometer != null)
            speedometer.setSpeed((float) speedConverter.ConvertToValue(speed), true);
    }

    private void setAvgSpeed(double speed) {
        if(speedometer != null)
            speedometer.setAvgMark((float) speedConverter.ConvertToValue(speed));
    }

    private void setMaxSpeed(double speed) {
        if(speedometer != null)
            speedometer.setMaxMark((float) speedConverter.ConvertToValue(speed));
    }

    private void setDistance(double distance) {
        showDistance(distance, false);
    }

    /**
     * Despite its name, this shows the given total distance with animation; it does not add it to
     * the shown value.
     */
    public void addDistance(double distance) {
        showDistance(distance, true);
    }

    private void showDistance(double distance, boolean isAnimated) {
        // The odometer takes an int in tenths of the display unit: a converted distance of 12.34
        // becomes 123.4 and is truncated to 123.
        if(odometer != null)
            odometer.setValue((int) (distanceConverter.ConvertToValue(distance) * 10), isAnimated);
    }

    @Override
    protected TopStatusBarViewHolder createTopStatusBarViewHolder() {
        return new BaseTopBarFragment.TopStatusBarViewHolder(rootView);
    }

    @Override
    protected void onSettingsChanged(WearSettings settings) {
        super.onSettingsChanged(settings);

        // Each field is applied only when WearSettings reports it as present, so a partial update
        // leaves the other settings as they are; converters are null-checked because
        // initConverters may not have run yet.
        if(settings.isContainsShowMarks() && speedometer != null)
            speedometer.enableShowMarks(settings.isShowMarks());

        if(settings.isContainsSpeedUnit()) {
            if(speedConverter != null)
                speedConverter.ChangeUnit(getActivity().getApplicationContext(), settings.getSpeedUnit());

            if(distanceConverter != null)
                distanceConverter.ChangeUnit(getActivity().getApplicationContext(), settings.getSpeedUnit());
        }

        if(settings.isContainsMaxSpeedValue() && speedometer != null)
            speedometer.setScale(0, settings.getMaxSpeedValue());
    }

    @Override
    protected void onLocationChanged(RoutePoint route) {
        super.onLocationChanged(route);

        // The same rule as initFirstState, fed by location updates instead of MainActivity's
        // stored route point.
        if(route != null) {
            if(initialized && visible)
                addDistance(route.getDistance());
            else {
                setDistance(route.getDistance());
                initialized = true;
            }

            setSpeed(route.getSpeed());
            setAvgSpeed(route.getSpeedAvg());
            setMaxSpeed(route.getSpeedMax());
        } else {
            setDistance(0);
            setSpeed(0);
            setAvgSpeed(0);
            setMaxSpeed(0);
        }
    }
}
