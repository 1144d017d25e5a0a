/*
 * Splits an integer number of seconds into hours, minutes and seconds and formats them with a
 * simple or an extended string resource chosen at construction; for example, 3725 gives 1, 2 and
 * 5.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.R;

public class TimeFormatter
{
	private final ShowMode mode;
	private final String formatString;
	
	public enum ShowMode 
	{
		simple,
		extended		
	}
	
	public TimeFormatter(Context context, ShowMode mode) {
		this.mode = mode;
		if (this.mode == ShowMode.simple) {
			this.formatString = context.getString(R.string.format_time_simple);
		} else {
			this.formatString = context.getString(R.string.format_time_extended);
		}
	}
	
	public String Format(int time) {
		int hours = time / 3600;
		int min = (time % 3600) / 60;
		int sec = (time % 3600) % 60;
		
		return String.format(formatString, hours, min, sec);
	}
}
