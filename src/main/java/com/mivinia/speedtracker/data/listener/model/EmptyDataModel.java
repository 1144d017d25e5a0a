/*
 * Model with no fields, built either empty or from a DataMap that it never reads.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public class EmptyDataModel extends BaseDataModel {
    public EmptyDataModel() {
    }

    public EmptyDataModel(DataMap dataMap) {
        super(dataMap);
    }
}
