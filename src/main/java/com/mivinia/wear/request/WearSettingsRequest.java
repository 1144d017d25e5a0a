/*
 * Sends a WearSettingsRequestModel's map to /settings, urgent in both constructors. With
 * addTimestamp true, resending identical settings still produces a change at the receiver.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.WearSettingsRequestModel;

public class WearSettingsRequest extends BaseDataItemRequest<WearSettingsRequestModel> {
    private final String PATH = "/settings";

    public WearSettingsRequest(WearSettingsRequestModel model) {
        super(model);
        setUrgent();
    }

    public WearSettingsRequest(WearSettingsRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
