/*
 * Value container that shows a latitude and longitude pair as one string through its inherited
 * converter.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.mivinia.speedtracker.util.CoordsConverter;

public class CoordinatesContainerView extends ValueContainerView
{

    public CoordinatesContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CoordinatesContainerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void Show(double value)
    {
        throw new UnsupportedOperationException("Use Convert(latitude, longitude).");
    }

    public void Show(double latitude, double longitude)
    {
        // The inherited converter must be a CoordsConverter, otherwise this cast throws
        // ClassCastException.
        this.value.setText(((CoordsConverter)converter).Convert(latitude, longitude));
    }

}
