/*
 * Passes a ready-made settings DataMap through unchanged as the request payload.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

public class WearSettingsRequestModel extends BaseDataItemRequestModel {

    private DataMap settings;

    public WearSettingsRequestModel(DataMap settings) {
        this.settings = settings;
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        // Returns the instance given to the constructor, so the caller's later edits to it show up
        // here.
        return settings;
    }
}
