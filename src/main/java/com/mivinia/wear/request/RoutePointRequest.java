/*
 * Sends a RoutePointRequestModel's map to /route, urgent in both constructors. Adding the
 * timestamp keeps two equal points from collapsing into one unchanged item.
 */
package com.mivinia.wear.request;

import android.support.annotation.NonNull;

import com.mivinia.wear.request.model.RoutePointRequestModel;

public class RoutePointRequest extends BaseDataItemRequest<RoutePointRequestModel> {
    private final String PATH = "/route";

    public RoutePointRequest(RoutePointRequestModel model) {
        super(model);
        setUrgent();
    }

    public RoutePointRequest(RoutePointRequestModel model, boolean addTimestamp) {
        super(model, addTimestamp);
        setUrgent();
    }

    @NonNull
    @Override
    protected String getPath() {
        return PATH;
    }
}
