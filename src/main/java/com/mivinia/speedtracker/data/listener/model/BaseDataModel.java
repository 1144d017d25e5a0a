/*
 * Abstract base for the models read from a wearable DataMap; both constructors do nothing, so
 * subclasses read their own keys.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public abstract class BaseDataModel {

    public BaseDataModel() {
    }

    /**
     * Create data model from DataMap.
     */
    public BaseDataModel(DataMap dataMap) {
    }
}
