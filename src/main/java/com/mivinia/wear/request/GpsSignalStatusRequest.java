/*
 * Sends a GpsSignalStatusRequestModel's map to /signal/status, urgent in both constructors. With
 * addTimestamp true, a timestamp key is added so an unchanged status sent again still arrives.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.GpsSignalStatusRequestModel;

public class GpsSignalStatusRequest extends BaseDataItemRequest<GpsSignalStatusRequestModel> {
    private final String PATH = "/signal/status";

    public GpsSignalStatusRequest(GpsSignalStatusRequestModel model) {
        super(model);
        setUrgent();
    }

    public GpsSignalStatusRequest(GpsSignalStatusRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
