package com.mivinia.speedtracker.data.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

/**
 * Request model to start the application on the handheld device
 */
public class StartHandheldAppRequestModel extends BaseDataItemRequestModel {

    @Override
    public @NonNull DataMap createDataMap() {
        // This request has no fields; the empty map is the whole message.
        return new DataMap();
    }
}
