/*
 * Wraps one GPS service action code in a DataMap for sending: the constructor stores the code and
 * createDataMap puts it as an int under the service action key.
 */
package com.mivinia.speedtracker.data.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

/**
 * Represents model of Gps actions (which service can perform) for sending these actions as {@link DataMap}
 */
public class GpsServiceActionRequestModel extends BaseDataItemRequestModel {
    /**
     * Action codes run from 0 to 4; the constructor accepts any int without checking that range.
     */
    public static final int RECORD = 0;
    public static final int RESUME = 1;
    public static final int PAUSE = 2;
    public static final int SAVE = 3;
    public static final int DELETE = 4;

    private final String KEY_SERVICE_ACTION = "service_action";
    private int action = 0;

    public GpsServiceActionRequestModel(int actionGps) {
        this.action = actionGps;
    }

    @Override
    public @NonNull DataMap createDataMap() {
        DataMap dataMap = new DataMap();
        dataMap.putInt(KEY_SERVICE_ACTION, action);
        return dataMap;
    }
}
