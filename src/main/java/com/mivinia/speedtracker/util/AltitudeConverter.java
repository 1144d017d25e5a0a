/*
 * Formats an altitude for one of three units. For mph it splits the scaled value into a large unit
 * and a remainder of twelve small units, each printed with its own format string. For kmph and kph
 * the value is divided by dividers[0] and printed with a single format. UpdateFormat runs from the
 * constructor and from ChangeUnit, and it stores the unit that Convert branches on.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

public class AltitudeConverter extends Converter
{
	private SpeedUnit unit;
	
	public AltitudeConverter(Context context, SpeedUnit unit)
    {
		// Two slots: index 0 is the large part or the only format, and index 1 is the small part,
		// which only the mph branch uses.
		formatPartial = new String[2];
		dividers = new float[2];
        UpdateFormat(context, unit);
    }

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {
		UpdateFormat(context, unit);
	}
	
	private void UpdateFormat(Context context, SpeedUnit unit) {
		this.unit = unit;
		switch (unit)
        {
			case kmph:
				formatPartial[0] = context.getString(R.string.format_string_value_kmph_altitude);
				dividers[0] = 1;
				break;
			case mph:
	            // For mph, dividers[0] multiplies the input into the small unit and dividers[1] is
	            // how many small units make one large unit.
	            formatPartial[0] = context.getString(R.string.format_string_value_mph_altitude_large);
	            formatPartial[1] = context.getString(R.string.format_string_value_mph_altitude_small);
	            dividers[0] = 39.37008f;
	            dividers[1] = 12;
	        	break;
	        case kph:
	            formatPartial[0] = context.getString(R.string.format_string_value_kph_altitude);
	            dividers[0] = 1;
	        	break;
	        default:
	        	formatFull = "%s";
        }
	}
	
	public String Convert(double dblValue)
	{
		String strValue;
		if (unit == SpeedUnit.mph) //here inches
		{
			if (Double.isInfinite(dblValue) || Double.isNaN(dblValue))
				dblValue = 0;
			
			// Example: 2.0 gives fVal 78.74 and feets (int)6.56 = 6, leaving 78.74 - 72 = 6.74, so
			// the output is 6 large and 6 small. For -1.0, fVal is -39.37 and feets is -3, leaving
			// -3.37; Math.abs makes the remainder 3, so only the large part carries the sign.
			float fVal = (float)(dividers[0] * dblValue);
			int feets = (int)(fVal / dividers[1]);
			if (feets != 0) {
				fVal -= feets * dividers[1];
				strValue = String.format(formatPartial[0], feets) + String.format(formatPartial[1], (int)Math.abs(fVal));
			} else {
				// Below one large unit only the small part is printed, and the sign is kept here.
				strValue = String.format(formatPartial[1], (int)fVal);
			}
		}
		else
		{
			strValue = String.format(formatPartial[0], dblValue / dividers[0]);
		}
		return strValue;
	}

}
