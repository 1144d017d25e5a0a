/*
 * Puts an EmptyRequestModel's map at /wear/finish-app, marked urgent in both constructors. The
 * optional timestamp lets repeated sends register as changes.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.EmptyRequestModel;

public class FinishWearAppRequest extends BaseDataItemRequest<EmptyRequestModel> {
    private final String PATH = "/wear/finish-app";

    public FinishWearAppRequest(EmptyRequestModel model) {
        super(model);
        setUrgent();
    }

    public FinishWearAppRequest(EmptyRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
