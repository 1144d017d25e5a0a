/*
 * Formats a count of seconds as hours, minutes and seconds through a string resource; the
 * constructor flag chooses the format. The static ConvertTime builds a compact
 * day/hour/minute/second label without any resource.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

public class TimeConverter extends Converter
{	
	public TimeConverter(Context context, boolean forMonitor)
    {
		if (forMonitor) {
			formatFull = context.getString(R.string.format_time_simple);
		} else {
			formatFull = context.getString(R.string.format_string_time_full);
		}
    }
	
	public TimeConverter(Context context)
    {
		this(context, false);
    }
	
	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {}
	
	public String Convert(double dblValue)
	{
		// NaN or infinite input is shown as zero; other values are truncated to whole seconds.
		int value;
		if (Double.isInfinite(dblValue) || Double.isNaN(dblValue))
			value = 0;
		else
			value = (int)dblValue;
		
		// Example: 3725 seconds splits into 1 hour, 2 minutes and 5 seconds. Hours are not wrapped
		// into days, and negative input gives negative parts.
		int hours = value / 3600;
		int min = (value % 3600) / 60;
		int sec = (value % 3600) % 60;
		
		return String.format(formatFull, hours, min, sec);
	}
	
	/**
	 * Example: 90061 gives 1 day and 3661 left, then 1 hour, 1 minute and 1 second, printed as
	 * "01d01h01m"; seconds are dropped whenever days is not zero. 3661 alone gives "01h01m01s".
	 */
	public static String ConvertTime(long time) {
		int days = (int) (time / 86400); time %= 86400;
		int hours = (int) (time / 3600); time %= 3600;
		int minutes = (int) (time / 60); time %= 60;
		int seconds = (int) time;
		
		StringBuilder builder = new StringBuilder();
		if (days != 0) {
			builder.append(String.format("%02d", days)).append('d');
		}
		builder.append(String.format("%02d", hours)).append('h');
		builder.append(String.format("%02d", minutes)).append('m');
		if (days == 0) {
			builder.append(String.format("%02d", seconds)).append('s');
		}
		return builder.toString();
	}
}
