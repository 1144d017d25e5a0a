/*
 * Request on /ping built from a ping model, with no timestamp option and, unlike the other
 * requests, never marked urgent.
 */
package com.mivinia.speedtracker.data.request;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.request.model.PingRequestModel;

public class PingRequest extends BaseDataItemRequest<PingRequestModel> {
    private final String PATH = "/ping";

    public PingRequest(PingRequestModel model) {
        super(model);
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
