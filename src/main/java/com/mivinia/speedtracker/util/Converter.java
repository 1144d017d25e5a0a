/*
 * The common base for the value-to-text formatters: each subclass fills only the format and
 * divider fields it uses and implements a unit switch and a double-to-string conversion.
 */
package com.mivinia.speedtracker.util;

import android.content.Context;

import com.mivinia.speedtracker.entity.SpeedUnit;

public abstract class Converter
{
    protected float[] dividers;
    protected String[] formatPartial;
    protected String formatFull;
    
	public abstract void ChangeUnit(Context context, SpeedUnit unit);
	public abstract String Convert(double dblValue);
}
