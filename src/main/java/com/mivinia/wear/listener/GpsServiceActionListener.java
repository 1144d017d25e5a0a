/*
 * Receives data items at /service/action and turns each DataMap into a GpsServiceAction, whose
 * integer code selects a tracking Action.
 */
package com.mivinia.wear.listener;

import android.support.annotation.NonNull;

import com.mivinia.wear.listener.model.GpsServiceAction;
import com.google.android.gms.wearable.DataMap;

public class GpsServiceActionListener extends BaseDataItemListener<GpsServiceAction> {
    /**
     * Returned by getDataPath and matched exactly, so senders must write to this same path.
     */
    private final String PATH = "/service/action";

    public GpsServiceActionListener() {
        super();
    }

    public GpsServiceActionListener(DataListener<GpsServiceAction> dataListener) {
        super(dataListener);
    }

    @Override
    protected GpsServiceAction getDataModel(DataMap data) {
        return new GpsServiceAction(data);
    }

    @Override
    @NonNull
    public String getDataPath() {
        return PATH;
    }
}
