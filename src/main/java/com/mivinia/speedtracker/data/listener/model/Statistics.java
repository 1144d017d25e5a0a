/*
 * Read-only set of totals: distance, elapsed, moving and stopped times, maximum and average speed,
 * and a count. All values are read once in the constructor, and with no setters they stay fixed
 * afterwards.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public class Statistics extends BaseDataModel {
    private final String TIME_ELAPSED = "TIME_ELAPSED";
    private final String TIME_MOVE = "TIME_MOVE";
    private final String TIME_STOP = "TIME_STOP";
    private final String SPEED_MAX = "SPEED_MAX";
    private final String SPEED_AVG = "SPEED_AVG";
    private final String DISTANCE = "DISTANCE";
    private final String COUNT = "COUNT";

    private double distance;

    private long timeElapsed;

    private long timeMove;

    private long timeStop;

    private float speedMax;

    private float speedAvg;

    private int count;

    /**
     * Needs a non-null map: there is no null check, so null fails with a NullPointerException on
     * the first getDouble call.
     */
    public Statistics(DataMap dataMap) {
        super(dataMap);
        // Keys missing from the map read as 0, so a partial map gives zeros rather than an error.
        this.distance = dataMap.getDouble(DISTANCE);
        this.timeElapsed = dataMap.getLong(TIME_ELAPSED);
        this.timeMove = dataMap.getLong(TIME_MOVE);
        this.timeStop = dataMap.getLong(TIME_STOP);
        this.speedMax = dataMap.getFloat(SPEED_MAX);
        this.speedAvg = dataMap.getFloat(SPEED_AVG);
        this.count = dataMap.getInt(COUNT);
    }

    public double getDistance() {
        return distance;
    }

    public long getTimeElapsed() {
        return timeElapsed;
    }

    public long getTimeMove() {
        return timeMove;
    }

    public long getTimeStop() {
        return timeStop;
    }

    public float getSpeedMax() {
        return speedMax;
    }

    public float getSpeedAvg() {
        return speedAvg;
    }

    public int getCount() {
        return count;
    }
}
