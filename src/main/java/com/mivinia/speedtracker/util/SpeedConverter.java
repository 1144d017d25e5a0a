/*
 * Converts a speed into the selected unit per hour and formats it, either through a locale format
 * string or through a DecimalFormat pattern in the short modes. The unit can change later through
 * ChangeUnit, but the chosen SpeedFormat is fixed at construction. GetFactor exposes the same unit
 * factor statically, without formatting.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

import java.text.DecimalFormat;

public class SpeedConverter extends Converter
{
	public enum SpeedFormat
	{
		SHORT,
		SHORT_FIXED_SIZE,
		LONG
	}
	
	private float divider;
	private DecimalFormat formatShort;
	
	/**
	 * Defaults to LONG, which leaves formatShort null so Convert uses the unit's full format.
	 */
	public SpeedConverter(Context context, SpeedUnit unit)
    {
        this(context, unit, SpeedFormat.LONG);
    }
	
	public SpeedConverter(Context context, SpeedUnit unit, SpeedFormat format)
    {
        UpdateFormat(context, unit);
        switch (format) {
	        case SHORT:
	        	formatShort = new DecimalFormat(context.getString(R.string.format_string_value_short_speed));
	        	break;
	        case SHORT_FIXED_SIZE:
	        	formatShort = new DecimalFormat(context.getString(R.string.format_string_value_short_fixed_size_speed));
	        	break;
	        default:
	        	// ChangeUnit never touches formatShort, so a short pattern stays in use across
	        	// unit switches and only the divider changes.
	        	formatShort = null;
        }
    }

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {
		UpdateFormat(context, unit);
	}
	
	private void UpdateFormat(Context context, SpeedUnit unit) {
		switch (unit)
        {
			case kmph:
				formatFull = context.getString(R.string.format_string_value_kmph_speed);
				divider = 1000;
				break;
			case mph:
	            formatFull = context.getString(R.string.format_string_value_mph_speed);
	            divider = 1609.344f;
	        	break;
	        case kph:
	            formatFull = context.getString(R.string.format_string_value_kph_speed);
	            divider = 1852;
	        	break;
	        default:
	        	formatFull = context.getString(R.string.format_string_value_short_speed);
	        	divider = -1;
        }
	}
	
	public String Convert(double dblValue)
	{
		String strValue;
		if (formatShort != null) {
			// In the short modes formatShort decides the output and the unit's format string is
			// ignored.
			strValue = formatShort.format(ConvertToValue(dblValue));
		} else {
			strValue = String.format(formatFull, ConvertToValue(dblValue));	
		}
		return strValue;
	}
	
	public double ConvertToValue(double dblValue)
	{
		if (Double.isInfinite(dblValue) || Double.isNaN(dblValue))
			dblValue = 0;
		// Multiplies by 3600 to go from per second to per hour, then divides by the unit size: 10
		// with kmph gives 36000 / 1000 = 36.
		return dblValue * 3600 / divider;
	}
	
	/**
	 * Returns the same factor that ConvertToValue applies, e.g. 3600 / 1000 = 3.6 for kmph; any
	 * other unit uses 1 and gives 3600.
	 */
	public static float GetFactor(SpeedUnit unit) {
		float tmpDivider;
		switch (unit)
        {
			case kmph:
				tmpDivider = 1000;
				break;
			case mph:
				tmpDivider = 1609.344f;
	        	break;
	        case kph:
	            tmpDivider = 1852;
	        	break;
	        default:
	        	tmpDivider = 1;
        }
		return 3600f / tmpDivider;
	}
}
