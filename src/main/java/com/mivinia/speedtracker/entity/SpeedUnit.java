/*
 * Lists the speed units and maps each unit to the resource id of its display string, with kmph as
 * the fallback.
 */
package com.mivinia.speedtracker.entity;

import com.mivinia.speedtracker.R;

public enum SpeedUnit {
	kmph,
	mph,
	kph;
	
	public static int GetName(SpeedUnit unit)
	{
		int str = R.string.speed_unit_kmph;
		switch (unit)
		{
			case mph:
				str = R.string.speed_unit_mph;
				break;
			case kph:
				str = R.string.speed_unit_kph;
				break;
		}
		
		return str;
	}
}
