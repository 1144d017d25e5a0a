/*
 * Builds a Wearable PutDataMapRequest at one fixed path from a model's DataMap. Each subclass
 * supplies only the path, and HandWearApiClient.sendDataItem obtains the PutDataRequest through
 * getPutDataRequest. The data layer only reports items whose contents changed, so the optional
 * timestamp lets repeated puts of an equal payload still arrive.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.BaseDataItemRequestModel;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

public abstract class BaseDataItemRequest<M extends BaseDataItemRequestModel> {

    protected final String KEY_TIMESTAMP = "timestamp";

    protected PutDataMapRequest putDataMapRequest;

    public BaseDataItemRequest(M model) {
        // getPath runs here, before subclass field initialisers. The shown subclasses work because
        // their PATH fields are compile-time constants that Java inlines, so a path must never
        // depend on state set in a subclass constructor.
        putDataMapRequest = PutDataMapRequest.create(getPath());
        putDataMapRequest.getDataMap().putAll(model.getDataMap());
    }

    public BaseDataItemRequest(M model, boolean addTimestamp) {
        DataMap dataMap = model.getDataMap();
        if (addTimestamp) {
            // Written into the map returned by the model before copying, so a model key named
            // timestamp is overwritten.
            dataMap.putLong(KEY_TIMESTAMP, System.currentTimeMillis());
        }
        putDataMapRequest = PutDataMapRequest.create(getPath());
        putDataMapRequest.getDataMap().putAll(dataMap);
    }

    /**
     * Builds a fresh PutDataRequest from the current map on each call.
     */
    @NonNull
    public PutDataRequest getPutDataRequest() {
        return putDataMapRequest.asPutDataRequest();
    }

    @NonNull
    protected abstract String getPath();

    /**
     * Subclasses call this right after super, so every shown request is sent urgent.
     */
    public void setUrgent() {
        putDataMapRequest.setUrgent();
    }
}
