/*
 * Passes data items at path "/service/state" to its callback as GpsServiceState objects built from
 * the item's DataMap. Its only constructor takes the callback, so one is set at creation.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.google.android.gms.wearable.DataMap;

public class GpsServiceStateListener extends BaseDataItemListener<GpsServiceState> {

  private final String PATH = "/service/state";

  public GpsServiceStateListener(DataListener<GpsServiceState> dataListener) {
    super(dataListener);
  }

  @Override
  protected GpsServiceState getDataModel(DataMap data) {
    return new GpsServiceState(data);
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }

}
