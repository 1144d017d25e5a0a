/*
 * Formats a distance in the unit's large unit, with one decimal place. The divider and format come
 * from UpdateFormat, which runs in the constructor and again on ChangeUnit. ConvertToValue is
 * public, so callers can get the divided number without formatting it.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

public class DistanceConverter extends Converter
{
	private float divider;
	
	public DistanceConverter(Context context, SpeedUnit unit)
    {
        UpdateFormat(context, unit);
    }

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {
		UpdateFormat(context, unit);
	}
	
	private void UpdateFormat(Context context, SpeedUnit unit) {
		switch (unit)
        {
			case kmph:
				formatFull = context.getString(R.string.format_string_value_kmph_distance);
				// The divider is the size of one output unit in input units: 1000 for kmph,
				// 1609.344 for mph and 1852 for kph.
				divider = 1000;
				break;
			case mph:
	            formatFull = context.getString(R.string.format_string_value_mph_distance);
	            divider = 1609.344f;
	        	break;
	        case kph:
	            formatFull = context.getString(R.string.format_string_value_kph_distance);
	            divider = 1852;
	        	break;
	        default:
	        	formatFull = "%s";
	        	divider = -1;
        }
	}

	public String Convert(double dblValue)
	{
		// 10x to step 0.1
		int value100 = (int) (ConvertToValue(dblValue) * 10);
		double resValue = value100 / 10.0;
		return String.format(formatFull, resValue);
	}
	
	public double ConvertToValue(double dblValue)
	{
		// Infinite or NaN input becomes 0, so the result is 0.0 rather than NaN in the text.
		if (Double.isInfinite(dblValue) || Double.isNaN(dblValue))
			dblValue = 0;
		return dblValue / divider;
	}
}
