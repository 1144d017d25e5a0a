/*
 * Renders coordinates as degrees, minutes and seconds. The one-argument Convert prefixes a minus
 * sign for negative values. The two-argument Convert instead labels latitude and longitude with
 * hemisphere strings and combines both into the full format. Units do not apply, so ChangeUnit
 * does nothing.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

public class CoordsConverter extends Converter {
	private final String formatSingle;
	private final String north, south, west, east;
	
	public CoordsConverter(Context context)
    {
		formatFull = context.getString(R.string.format_string_value_coords_full);
		formatSingle = context.getString(R.string.format_string_value_coords_single);
		north = context.getString(R.string.format_string_value_coords_north);
		south = context.getString(R.string.format_string_value_coords_south);
		west = context.getString(R.string.format_string_value_coords_west);
		east = context.getString(R.string.format_string_value_coords_east);
    }

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {}
	
	public String Convert(double dblValue)
	{
		return (dblValue < 0 ? "-" : "") + ConvertSingleCoord(Math.abs(dblValue));
	}
	
	private String ConvertSingleCoord(double smthCoord) {
		if (Double.isInfinite(smthCoord) || Double.isNaN(smthCoord))
			smthCoord = 0;
		// Example: 45.7625 gives 45 degrees; 0.7625 × 60 = 45.75 gives 45 minutes; 0.75 × 60 =
		// 45.0 seconds. Degrees and minutes are truncated, while seconds keep their fraction for
		// the format.
		int deg = (int)smthCoord;
		smthCoord = (smthCoord - deg) * 60;
		int min = (int)smthCoord;
		smthCoord = (smthCoord - min) * 60;
		
		return String.format(formatSingle, deg, min, smthCoord);
	}
	
	public String Convert(double latitude, double longitude) {
		String strLat, strLon;
		// Zero counts as north and east; the sign is carried by these labels, so
		// ConvertSingleCoord always receives the absolute value.
		if (latitude >= 0)
			strLat = north;
		else
			strLat = south;
		if (longitude >= 0)
			strLon = east;
		else
			strLon = west;
		
		return String.format(formatFull,
    			ConvertSingleCoord(Math.abs(latitude)), strLat,
    			ConvertSingleCoord(Math.abs(longitude)), strLon);
	}

}
