/*
 * Defines the shared contract for request models: each subclass builds and returns a non-null
 * Wearable DataMap payload.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

public abstract class BaseDataItemRequestModel {
    @NonNull
    public abstract DataMap getDataMap();
}
