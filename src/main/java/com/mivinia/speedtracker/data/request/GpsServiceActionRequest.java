/*
 * Data item request on /service/action that carries a service action model and is marked urgent in
 * both constructors; only the second can add a timestamp.
 */
package com.mivinia.speedtracker.data.request;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.request.model.GpsServiceActionRequestModel;

public class GpsServiceActionRequest extends BaseDataItemRequest<GpsServiceActionRequestModel> {
    private final String PATH = "/service/action";

    public GpsServiceActionRequest(GpsServiceActionRequestModel model) {
        super(model);
        // Must follow super, because putDataMapRequest is only created in the base constructor.
        setUrgent();
    }

    public GpsServiceActionRequest(GpsServiceActionRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
