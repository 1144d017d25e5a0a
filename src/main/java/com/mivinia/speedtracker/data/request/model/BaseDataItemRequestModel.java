package com.mivinia.speedtracker.data.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

/**
 * This class is base for all data item (except sending files) which we can send to handheld mobile device for start, stop, pause, etc.
 * Using methods of this class, other classes will put data into {@link DataMap} which will be dispatched to the handheld mobile device
 */
public abstract class BaseDataItemRequestModel {

    /**
     * Each subclass builds and returns a new, non-null DataMap that holds only its own fields.
     */
    public abstract @NonNull DataMap createDataMap();

}
