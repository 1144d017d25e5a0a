/*
 * Carries one string message into a DataMap under a single fixed key.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

public class TestRequestModel extends BaseDataItemRequestModel {

    private final String TEST_KEY = "test_key";
    String message;

    public TestRequestModel(String test) {
        this.message = test;
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        // The message is stored as given, with no check or change.
        dataMap.putString(TEST_KEY, message);
        return dataMap;
    }
}
