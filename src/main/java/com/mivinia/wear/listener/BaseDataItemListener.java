/*
 * Base for a path-bound receiver. HandWearApiClient matches getDataPath against incoming item
 * paths and calls onDataChanged, which builds a model through the subclass's getDataModel and
 * forwards it to the optional DataListener.
 */
package com.mivinia.wear.listener;

import android.support.annotation.NonNull;

import com.mivinia.wear.listener.model.BaseDataModel;
import com.google.android.gms.wearable.DataMap;

public abstract class BaseDataItemListener<M extends BaseDataModel> {

    protected DataListener<M> dataListener;

    public BaseDataItemListener() {
    }

    public BaseDataItemListener(DataListener<M> dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * With no DataListener set, the event is dropped and getDataModel is never called.
     */
    public void onDataChanged(DataMap data) {
        if (dataListener != null) {
            dataListener.onReceived(getDataModel(data));
        }
    }

    protected abstract M getDataModel(DataMap data);

    public void setDataListener(DataListener<M> dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Must equal the item's URI path exactly, because matching is a plain string comparison.
     */
    @NonNull
    public abstract String getDataPath();
}
