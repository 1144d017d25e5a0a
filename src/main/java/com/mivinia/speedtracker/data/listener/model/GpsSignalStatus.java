/*
 * Holds one GPS signal status code, given directly or read from a DataMap under one key; the
 * setter accepts any int, not only the three constants.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public class GpsSignalStatus extends BaseDataModel {
    public static final int OFF = 0;
    public static final int SEARCH = 1;
    public static final int FIX = 2;

    private final String KEY_GPS_SIGNAL_STATUS = "KEY_GPS_SIGNAL_STATUS";
    private int gpsSignalStatus;

    public GpsSignalStatus(int gpsSignalStatus) {
        this.gpsSignalStatus = gpsSignalStatus;
    }

    public GpsSignalStatus(DataMap dataMap) {
        super(dataMap);
        // An absent key reads as 0, which is the value of OFF.
        this.gpsSignalStatus = dataMap.getInt(KEY_GPS_SIGNAL_STATUS);
    }

    public int getGpsSignalStatus() {
        return gpsSignalStatus;
    }

    public void setGpsSignalStatus(int gpsSignalStatus) {
        this.gpsSignalStatus = gpsSignalStatus;
    }
}
