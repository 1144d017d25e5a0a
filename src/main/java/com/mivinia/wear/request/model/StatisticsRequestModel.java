/*
 * Gathers overall route statistics from the database once, at construction, and later copies them
 * into a DataMap. The constructor asks DataRoute for a statistics cursor, reads the first row
 * through DataRoute's column helpers and closes the cursor. getDataMap then only writes the cached
 * fields, so it needs no database and repeated calls give the same values.
 */
package com.mivinia.wear.request.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.mivinia.database.DataRoute;
import com.google.android.gms.wearable.DataMap;

public class StatisticsRequestModel extends BaseDataItemRequestModel {


    private double distance;
    private long timeElapsed;
    private long timeMove;
    private long timeStop;
    private float speedMax;
    private float speedAvg;
    private int count;

    private final String TIME_ELAPSED = "TIME_ELAPSED";
    private final String TIME_MOVE = "TIME_MOVE";
    private final String TIME_STOP = "TIME_STOP";
    private final String SPEED_MAX = "SPEED_MAX";
    private final String SPEED_AVG = "SPEED_AVG";
    private final String DISTANCE = "DISTANCE";
    private final String COUNT = "COUNT";

    /**
     * The database is used only in this constructor; the model keeps no reference to it or to the
     * cursor.
     */
    public StatisticsRequestModel(SQLiteDatabase sqLiteDatabase) {
        Cursor cursor =  DataRoute.getFullStatistics(sqLiteDatabase);
        // A null or already closed cursor is skipped, leaving every statistic at Java's default of
        // zero.
        if (cursor != null && !cursor.isClosed()) {
            try {
                // An empty result also leaves all fields at zero, so the receiver cannot tell "no
                // data" from real zero totals.
                if (cursor.moveToFirst()) {
                    distance = DataRoute.getTotalDistance(cursor);
                    timeMove = DataRoute.getTimeMove(cursor);
                    timeStop = DataRoute.getTimeStop(cursor);
                    timeElapsed = DataRoute.getFullTime(cursor);
                    speedMax = DataRoute.getSpeedMax(cursor);
                    speedAvg = DataRoute.getSpeedAvg(cursor);
                    count = DataRoute.getCount(cursor);
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        // All seven keys are written every time, including zero defaults, unlike the route model
        // that can send an empty map.
        dataMap.putDouble(DISTANCE, distance);
        dataMap.putLong(TIME_ELAPSED, timeElapsed);
        dataMap.putLong(TIME_MOVE, timeMove);
        dataMap.putLong(TIME_STOP, timeStop);
        dataMap.putFloat(SPEED_MAX, speedMax);
        dataMap.putFloat(SPEED_AVG, speedAvg);
        dataMap.putInt(COUNT, count);

        return dataMap;
    }
}
