/*
 * Holds one GPS service state code, given directly or read from a DataMap under one key; the
 * constants name the codes, though neither constructor nor setter checks the value against them.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public class GpsServiceState extends BaseDataModel {
    public static final int DEFAULT = 0;
    public static final int RECORD = 1;
    public static final int PAUSE = 2;
    public static final int STOP = 3;

    private final String KEY_GPS_SERVICE_STATE = "KEY_GPS_SERVICE_STATE";
    private int gpsServiceState;

    public GpsServiceState(int gpsServiceState) {
        this.gpsServiceState = gpsServiceState;
    }

    public GpsServiceState(DataMap dataMap) {
        super(dataMap);
        // DataMap.getInt returns 0 for an absent key, and 0 is the value of DEFAULT.
        this.gpsServiceState = dataMap.getInt(KEY_GPS_SERVICE_STATE);
    }

    public int getGpsServiceState() {
        return gpsServiceState;
    }

    public void setGpsServiceState(int gpsServiceState) {
        this.gpsServiceState = gpsServiceState;
    }
}
