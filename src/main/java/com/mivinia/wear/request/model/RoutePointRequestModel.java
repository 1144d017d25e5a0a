/*
 * Packs one route snapshot from a RouteInfo into a DataMap for the wearable side. The constructor
 * only keeps the reference, and getDataMap reads every getter at call time, so the map shows the
 * RouteInfo's state when it is built. The key strings are the contract with whatever reads the
 * map, so renaming any of them breaks the receiver.
 */
package com.mivinia.wear.request.model;

import android.support.annotation.NonNull;

import com.mivinia.database.RouteInfo;
import com.google.android.gms.wearable.DataMap;

public class RoutePointRequestModel extends BaseDataItemRequestModel {

    private final String NAME = "NAME";
    private final String TIME_ELAPSED = "TIME_ELAPSED";
    private final String TIME_MOVE = "TIME_MOVE";
    private final String TIME_STOP = "TIME_STOP";
    private final String SPEED = "SPEED";
    private final String SPEED_MAX = "SPEED_MAX";
    private final String SPEED_AVG = "SPEED_AVG";
    private final String DISTANCE = "DISTANCE";
    private final String LATITUDE = "LATITUDE";
    private final String LONGITUDE = "LONGITUDE";
    private final String ALTITUDE = "ALTITUDE";
    private final String BEARING = "BEARING";
    private final String IS_COULD_SAVE = "IS_COULD_SAVE";

    /**
     * Package-private and not final, so code in this package can swap the route after
     * construction; getDataMap uses whatever is set when called.
     */
    RouteInfo routeInfo;

    public RoutePointRequestModel(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    @NonNull
    @Override
    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        // A null route yields an empty map rather than an exception, so the receiver must handle
        // every key being absent.
        if (routeInfo != null) {
            dataMap.putString(NAME, routeInfo.getName());
            dataMap.putLong(TIME_ELAPSED, routeInfo.getTime());
            dataMap.putLong(TIME_MOVE, routeInfo.getTimeMove());
            dataMap.putLong(TIME_STOP, routeInfo.getTimeStop());
            dataMap.putFloat(SPEED, routeInfo.getSpeed());
            dataMap.putFloat(SPEED_MAX, routeInfo.getSpeedMax());
            dataMap.putFloat(SPEED_AVG, routeInfo.getSpeedAvg());
            dataMap.putDouble(DISTANCE, routeInfo.getDistance());
            dataMap.putDouble(LATITUDE, routeInfo.getLatitude());
            dataMap.putDouble(LONGITUDE, routeInfo.getLongitude());
            dataMap.putDouble(ALTITUDE, routeInfo.getAltitude());
            dataMap.putFloat(BEARING, routeInfo.getBearing());
            dataMap.putBoolean(IS_COULD_SAVE, routeInfo.isSaveRoute());
        }
        return dataMap;
    }

}
