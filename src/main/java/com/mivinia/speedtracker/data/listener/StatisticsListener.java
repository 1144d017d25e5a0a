/*
 * Turns data items at path "/statistics" into Statistics objects built from their DataMap. With
 * the no-argument constructor, items are dropped until setDataListener supplies a callback.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.Statistics;
import com.google.android.gms.wearable.DataMap;

public class StatisticsListener extends BaseDataItemListener<Statistics> {

  private final String PATH = "/statistics";

  public StatisticsListener() {
    super();
  }

  public StatisticsListener(DataListener<Statistics> dataListener) {
    super(dataListener);
  }

  @Override
  protected Statistics getDataModel(DataMap data) {
    return new Statistics(data);
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }
}
