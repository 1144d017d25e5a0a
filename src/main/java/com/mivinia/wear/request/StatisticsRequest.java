/*
 * Sends a StatisticsRequestModel's map to /statistics, urgent in both constructors. The optional
 * timestamp lets unchanged statistics be delivered again.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.StatisticsRequestModel;

public class StatisticsRequest extends BaseDataItemRequest<StatisticsRequestModel> {
    private final String PATH = "/statistics";

    public StatisticsRequest(StatisticsRequestModel model) {
        super(model);
        setUrgent();
    }

    public StatisticsRequest(StatisticsRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
