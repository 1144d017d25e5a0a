/*
 * Matches data items at /ping. It reads nothing from their DataMap, yet still notifies the
 * DataListener for each one.
 */
package com.mivinia.wear.listener;

import android.support.annotation.NonNull;

import com.mivinia.wear.listener.model.BaseDataModel;
import com.google.android.gms.wearable.DataMap;

public class PingRequestListener extends BaseDataItemListener<BaseDataModel> {
    private final String PATH = "/ping";

    public PingRequestListener() {
        super();
    }

    public PingRequestListener(DataListener<BaseDataModel> dataListener) {
        super(dataListener);
    }

    @Override
    protected BaseDataModel getDataModel(DataMap data) {
        // The map's contents are ignored, so onReceived is called with null and handlers must not
        // dereference the model.
        return null;
    }

    @Override
    @NonNull
    public String getDataPath() {
        return PATH;
    }
}
