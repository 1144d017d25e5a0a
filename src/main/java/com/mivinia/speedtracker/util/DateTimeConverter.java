/*
 * Builds a SimpleDateFormat pattern once and formats dates with it. For file names the pattern is
 * fixed; otherwise it follows the device's date-field order and 12/24-hour setting. Locale and
 * device settings are captured at construction, so later changes need a new instance.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeConverter {
	private final String format;
	private final SimpleDateFormat dateFormat;

	public DateTimeConverter(Context context, boolean fileName) {
		if (fileName) {
			this.format = "MM.dd.yyyy HH:mm";
		} else {
			StringBuilder builder = new StringBuilder(20);
			char[] formatOrder = DateFormat.getDateFormatOrder(context);
			// Each field gets a separator only when something precedes it. Order M, d, y gives
			// "MMM d, yyyy"; order d, M, y gives "d MMM, yyyy"; any other character the order
			// returns is ignored.
			for (char item : formatOrder) {
				if (item == 'M') {
					if (builder.length() > 0) {
						builder.append(' ');
					}
					builder.append("MMM");
				} else if (item == 'd') {
					if (builder.length() > 0) {
						builder.append(' ');
					}
					builder.append('d');
				} else if (item == 'y') {
					if (builder.length() > 0) {
						builder.append(", ");
					}
					builder.append("yyyy");
				}
			}
			// The 12-hour pattern gets an am/pm marker appended; the 24-hour pattern does not.
			builder.append(DateFormat.is24HourFormat(context) ? " HH:mm:ss" : " h:mm:ss");
			if (!DateFormat.is24HourFormat(context)) {
				builder.append(" a");
			}
			this.format = builder.toString();
		}
		
		// SimpleDateFormat is not thread-safe, so concurrent calls on one instance need outside
		// synchronization.
		this.dateFormat = new SimpleDateFormat(format, Locale.getDefault());
	}

	/**
	 * ticks is passed to Date as milliseconds since the epoch.
	 */
	public String FormatDate(long ticks) {
		return FormatDate(new Date(ticks));
	}

	public String FormatDate(Date date) {
		return dateFormat.format(date);
	}
}
