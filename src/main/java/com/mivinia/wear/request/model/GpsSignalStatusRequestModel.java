/*
 * Turns a SignalStatus into a DataMap with one integer entry, taking the status value when the
 * model is built.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.mivinia.gpstracker.SignalStatus;
import com.google.android.gms.wearable.DataMap;

public class GpsSignalStatusRequestModel extends BaseDataItemRequestModel {

    private final String KEY_GPS_SIGNAL_STATUS = "KEY_GPS_SIGNAL_STATUS";
    private int gpsSignalStatus;

    public GpsSignalStatusRequestModel(SignalStatus signalStatus) {
        // The value is copied once here, so a null status throws at construction and getDataMap
        // itself cannot fail on it.
        this.gpsSignalStatus = signalStatus.getValue();
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        dataMap.putInt(KEY_GPS_SIGNAL_STATUS, gpsSignalStatus);
        return dataMap;
    }
}
