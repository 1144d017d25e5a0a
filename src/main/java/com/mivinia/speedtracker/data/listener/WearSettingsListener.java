/*
 * Turns data items at path "/settings" into WearSettings objects built from their DataMap. With
 * the no-argument constructor, items are dropped until setDataListener supplies a callback.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.WearSettings;
import com.google.android.gms.wearable.DataMap;

public class WearSettingsListener extends BaseDataItemListener<WearSettings> {

  private final String PATH = "/settings";

  public WearSettingsListener() {
    super();
  }

  public WearSettingsListener(DataListener<WearSettings> dataListener) {
    super(dataListener);
  }

  @Override
  protected WearSettings getDataModel(DataMap data) {
    return new WearSettings(data);
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }

}
