/*
 * Mutable snapshot of one tracked point: timings, speeds, distance, position, bearing, a name and
 * a save flag. The constructor copies every field out of a DataMap using the key constants below,
 * and the setters then let callers change any field. Passing null skips all reads, so every field
 * keeps its Java default: zero numbers, a null name and isCouldSave false.
 */
package com.mivinia.speedtracker.data.listener.model;

import android.support.annotation.Nullable;

import com.google.android.gms.wearable.DataMap;

public class RoutePoint extends BaseDataModel {
    /**
     * Keys for reading each field from the DataMap; they must match the keys stored in the
     * incoming map, or the matching field silently reads as a default.
     */
    private final String NAME = "NAME";
    private final String TIME_ELAPSED = "TIME_ELAPSED";
    private final String TIME_MOVE = "TIME_MOVE";
    private final String TIME_STOP = "TIME_STOP";
    private final String SPEED = "SPEED";
    private final String SPEED_MAX = "SPEED_MAX";
    private final String SPEED_AVG = "SPEED_AVG";
    private final String DISTANCE = "DISTANCE";
    private final String LATITUDE = "LATITUDE";
    private final String LONGITUDE = "LONGITUDE";
    private final String ALTITUDE = "ALTITUDE";
    private final String BEARING = "BEARING";
    private final String IS_COULD_SAVE = "IS_COULD_SAVE";

    /**
     * Null when built from a null map or from a map without the NAME key.
     */
    private String name;

    private long timeElapsed; // time (ms), from start

    private long timeMove; // time (ms), spent in motion

    private long timeStop; // time (ms), spent in stop

    private float speed; // current speed

    private float speedMax; // maximal speed

    private float speedAvg; // average speed

    /**
     * No unit is applied here; the value is kept exactly as read from the map.
     */
    private double distance;

    private double latitude; // Latitude (degrees)

    private double longitude; // Longitude (degrees)

    private double altitude;

    private float bearing; // The direction of travel

    /**
     * The explicit false only restates the default; a null map leaves it unchanged.
     */
    private boolean isCouldSave = false;

    /**
     * Accepts null. The base constructor ignores its argument, so passing null to super is
     * harmless.
     */
    public RoutePoint(@Nullable DataMap dataMap) {
        super(dataMap);
        if (dataMap != null) {
            // getString yields null for an absent key, so name can be null even when a map is
            // given.
            this.name = dataMap.getString(NAME);
            // Absent numeric keys read as 0 and an absent boolean as false, so a partial map gives
            // zeros rather than an exception.
            this.timeElapsed = dataMap.getLong(TIME_ELAPSED);
            this.timeMove = dataMap.getLong(TIME_MOVE);
            this.timeStop = dataMap.getLong(TIME_STOP);
            this.speed = dataMap.getFloat(SPEED);
            this.speedMax = dataMap.getFloat(SPEED_MAX);
            this.speedAvg = dataMap.getFloat(SPEED_AVG);
            this.distance = dataMap.getDouble(DISTANCE);
            this.latitude = dataMap.getDouble(LATITUDE);
            this.longitude = dataMap.getDouble(LONGITUDE);
            this.altitude = dataMap.getDouble(ALTITUDE);
            this.bearing = dataMap.getFloat(BEARING);
            this.isCouldSave = dataMap.getBoolean(IS_COULD_SAVE);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTimeElapsed() {
        return timeElapsed;
    }

    public void setTimeElapsed(long timeElapsed) {
        this.timeElapsed = timeElapsed;
    }

    public long getTimeMove() {
        return timeMove;
    }

    public void setTimeMove(long timeMove) {
        this.timeMove = timeMove;
    }

    public long getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeedMax() {
        return speedMax;
    }

    public void setSpeedMax(float speedMax) {
        this.speedMax = speedMax;
    }

    public float getSpeedAvg() {
        return speedAvg;
    }

    public void setSpeedAvg(float speedAvg) {
        this.speedAvg = speedAvg;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public boolean isCouldSave() {
        return isCouldSave;
    }

    public void setCouldSave(boolean couldSave) {
        isCouldSave = couldSave;
    }

    /**
     * Prints every field; a null name appears as name='null'.
     */
    @Override
    public String toString() {
        return "RoutePoint{" +
                "name='" + name + '\'' +
                ", timeElapsed=" + timeElapsed +
                ", timeMove=" + timeMove +
                ", timeStop=" + timeStop +
                ", speed=" + speed +
                ", speedMax=" + speedMax +
                ", speedAvg=" + speedAvg +
                ", distance=" + distance +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitude=" + altitude +
                ", bearing=" + bearing +
                ", isCouldSave=" + isCouldSave +
                '}';
    }
}
