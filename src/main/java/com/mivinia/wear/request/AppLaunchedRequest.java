/*
 * Puts an EmptyRequestModel's map at /handheld/app-launched, marked urgent in both constructors.
 * Passing addTimestamp true makes each send carry a fresh timestamp.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.EmptyRequestModel;

public class AppLaunchedRequest extends BaseDataItemRequest<EmptyRequestModel> {
    private final String PATH = "/handheld/app-launched";

    public AppLaunchedRequest(EmptyRequestModel model) {
        super(model);
        setUrgent();
    }

    public AppLaunchedRequest(EmptyRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
