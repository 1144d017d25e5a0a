/*
 * Turns a course value into the localized name of its compass sector, using the Resources taken
 * from the construction context; units do not apply.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;
import android.content.res.Resources;

import com.mivinia.speedtracker.entity.SpeedUnit;

public class SideOfTheWorldConverter extends Converter {
	private final Resources resources;
	
	public SideOfTheWorldConverter(Context context)
    {
		resources = context.getResources();
    }

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {}
	
	public String Convert(double dblValue)
	{
		// The double is narrowed to float to match the SidesOfTheWorld lookup.
		return resources.getString(SidesOfTheWorld.GetName((float)dblValue));
	}

}
