/*
 * Puts an EmptyRequestModel's map at /pong, marked urgent in both constructors. The timestamp
 * option lets repeated pongs register as changes.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.EmptyRequestModel;

public class PongRequest extends BaseDataItemRequest<EmptyRequestModel> {
    private final String PATH = "/pong";

    public PongRequest(EmptyRequestModel model) {
        super(model);
        setUrgent();
    }

    public PongRequest(EmptyRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
