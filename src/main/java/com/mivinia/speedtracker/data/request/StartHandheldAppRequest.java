/*
 * Urgent request on /handheld/start-app that accepts any base request model, so the caller decides
 * what data is sent with it.
 */
package com.mivinia.speedtracker.data.request;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.request.model.BaseDataItemRequestModel;

public class StartHandheldAppRequest extends BaseDataItemRequest<BaseDataItemRequestModel> {
    private final String PATH = "/handheld/start-app";

    public StartHandheldAppRequest(BaseDataItemRequestModel model) {
        super(model);
        // Must follow super, since the base constructor creates putDataMapRequest that setUrgent
        // changes.
        setUrgent();
    }

    public StartHandheldAppRequest(BaseDataItemRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
