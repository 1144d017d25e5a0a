/*
 * Wraps a ServiceState and turns it into a DataMap holding its integer value under one fixed key.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.mivinia.gpstracker.ServiceState;
import com.google.android.gms.wearable.DataMap;

public class GpsServiceStateRequestModel extends BaseDataItemRequestModel {

    private final String KEY_GPS_SERVICE_STATE = "KEY_GPS_SERVICE_STATE";

    private ServiceState serviceState;

    public GpsServiceStateRequestModel(ServiceState serviceState) {
        this.serviceState = serviceState;
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        // The state's value is read here rather than in the constructor, so the map reflects the
        // state held at call time; a null state fails here, not at construction.
        dataMap.putInt(KEY_GPS_SERVICE_STATE, serviceState.getValue());
        return dataMap;
    }
}
