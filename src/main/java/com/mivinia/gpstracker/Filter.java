/*
 * Decides whether a fix is kept; everything passes when filtering is disabled. Otherwise only
 * gps-provider fixes with accuracy of 12 m or better pass. The static move flag adds hysteresis:
 * starting to move needs a speed above 1, but once moving any speed is accepted.
 */
package com.mivinia.gpstracker;

import android.location.Location;

public class Filter {
	public static boolean isVolidPoint(Location new_loc) { 

		if (!GlobalValues.enable_filter_point)
			return true;

		boolean fl = false;

		if ("gps".equals(new_loc.getProvider())) {
			fl = true;
		}

		if (fl) {
			if (new_loc.getAccuracy() > 12) {
				fl = false;
			}
		}

		if (fl) {
			if (move) {
				if (new_loc.getSpeed() <= 0) {
					move = false;
				} else {
					move = true;
				}
				fl = true;
			} else {
				if (new_loc.getSpeed() <= 1) {
					move = false;
					fl = false;
				} else {
					move = true;
					fl = true;
				}
			}
		}

		return fl;
	}

	private static boolean		move		= false;
}
