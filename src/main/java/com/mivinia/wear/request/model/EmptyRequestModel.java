/*
 * Supplies a request payload with no entries, building a new, empty DataMap on every call.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

public class EmptyRequestModel extends BaseDataItemRequestModel {
    @NonNull
    @Override
    public DataMap getDataMap() {
        return new DataMap();
    }
}
