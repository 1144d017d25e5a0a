/*
 * Turns data items at path "/route" into RoutePoint objects built from their DataMap and hands
 * each one to the callback given at construction.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.google.android.gms.wearable.DataMap;

public class RoutePointListener extends BaseDataItemListener<RoutePoint> {

  private final String PATH = "/route";

  public RoutePointListener(DataListener<RoutePoint> dataListener) {
    super(dataListener);
  }

  @Override
  protected RoutePoint getDataModel(DataMap data) {
    return new RoutePoint(data);
  }

  @Override
  @NonNull
  public String getDataPath() { return PATH; }

}
