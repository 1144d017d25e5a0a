/*
 * Builds a DataMap whose only entry is the current time in milliseconds, so pings made at
 * different moments yield maps with different contents.
 */
package com.mivinia.speedtracker.data.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

/**
 * Simple model for ping for differentiate sent {@link DataMap}'s
 */
public class PingRequestModel extends BaseDataItemRequestModel {
    private final String KEY_TIMESTAMP = "key_timestamp";

    public PingRequestModel() {
    }

    @Override
    public @NonNull DataMap createDataMap() {
        DataMap dataMap = new DataMap();
        dataMap.putLong(KEY_TIMESTAMP, System.currentTimeMillis());
        return dataMap;
    }
}
