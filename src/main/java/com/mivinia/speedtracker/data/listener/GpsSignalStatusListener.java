/*
 * Passes data items at path "/signal/status" to its callback as GpsSignalStatus objects built from
 * the item's DataMap. Its only constructor takes the callback, so one is set at creation.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.GpsSignalStatus;
import com.google.android.gms.wearable.DataMap;

public class GpsSignalStatusListener extends BaseDataItemListener<GpsSignalStatus> {

  private final String PATH = "/signal/status";

  public GpsSignalStatusListener(DataListener<GpsSignalStatus> dataListener) {
    super(dataListener);
  }

  @Override
  protected GpsSignalStatus getDataModel(DataMap data) {
    return new GpsSignalStatus(data);
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }

}
