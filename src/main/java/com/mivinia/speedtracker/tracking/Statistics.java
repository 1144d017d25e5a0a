/*
 * Captures totals across all saved routes from one aggregate cursor row, plus a count, as
 * immutable public fields.
 */
package com.mivinia.speedtracker.tracking;

import android.database.Cursor;

import com.mivinia.database.DataRoute;

public class Statistics {
	public final double distance;
	public final long timeMove;
	public final long timeStop;
	public final long timeElapsed;
	public final float speedMax;
	public final float speedAvg;
	public final int count;
	
	/**
	 * The cursor must already be on its row; Storage.GetStatistics moves it there first.
	 */
	public Statistics(Cursor c){
		distance = DataRoute.getTotalDistance(c);
		timeMove = DataRoute.getTimeMove(c);
		timeStop = DataRoute.getTimeStop(c);
		timeElapsed = DataRoute.getFullTime(c);
		speedMax = DataRoute.getSpeedMax(c);
		speedAvg = DataRoute.getSpeedAvg(c);
		count = DataRoute.getCount(c);
	}
}
