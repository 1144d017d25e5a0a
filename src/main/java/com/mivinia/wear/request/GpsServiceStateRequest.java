/*
 * Sends a GpsServiceStateRequestModel's map to /service/state, urgent in both constructors. With
 * addTimestamp true, a timestamp key is added so identical states sent twice still arrive.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.GpsServiceStateRequestModel;

public class GpsServiceStateRequest extends BaseDataItemRequest<GpsServiceStateRequestModel> {
    private final String PATH = "/service/state";

    public GpsServiceStateRequest(GpsServiceStateRequestModel model) {
        super(model);
        setUrgent();
    }

    public GpsServiceStateRequest(GpsServiceStateRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
