package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mivinia.speedtracker.util.CoordsConverter;

/**
 * Represent widget for displaying latitude and longitude
 * data.
 */
public class CoordinatesContainerView extends ValueContainerView {

    public CoordinatesContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatesContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Do not use this. Use show(latitude, longitude) instead.
     * @param value ignored
     * @throws UnsupportedOperationException always
     */
    @Override
    public void show(double value) {
        // The single-value form is blocked because coordinates need both latitude and longitude;
        // callers must use show(latitude, longitude).
        throw new UnsupportedOperationException("Use convert(latitude, longitude).");
    }

    /**
     * Shows latitude and longitude values on the widget.
     *
     * @param latitude latitude value
     * @param longitude longitude value
     */
    public void show(double latitude, double longitude) {
        // The cast throws ClassCastException unless converter holds a CoordsConverter.
        value.setText(((CoordsConverter)converter).Convert(latitude, longitude));
    }
}
