/*
 * Shows the value as a whole number by truncating toward zero (e.g. 7.9 → "7", -7.9 → "-7"); it
 * has no units.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.entity.SpeedUnit;

public class IntegerConverter extends Converter
{
	public String Convert(double dblValue)
	{
		return Integer.toString((int) dblValue);
	}

	@Override
	public void ChangeUnit(Context context, SpeedUnit unit) {}
}
