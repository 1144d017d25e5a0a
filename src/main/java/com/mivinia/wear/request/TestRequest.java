/*
 * Puts a TestRequestModel's map at /test, marked urgent in both constructors. The optional
 * timestamp lets repeated sends register as changes.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.TestRequestModel;

public class TestRequest extends BaseDataItemRequest<TestRequestModel> {
    private final String PATH = "/test";

    public TestRequest(TestRequestModel model) {
        super(model);
        setUrgent();
    }

    public TestRequest(TestRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
