/*
 * Matches data items at path "/pong" and reports each as a new EmptyDataModel, ignoring its
 * contents. With the no-argument constructor nothing is delivered until setDataListener is called.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.EmptyDataModel;
import com.google.android.gms.wearable.DataMap;

public class PongListener extends BaseDataItemListener<EmptyDataModel> {

  private final String PATH = "/pong";

  public PongListener() {
    super();
  }

  public PongListener(DataListener<EmptyDataModel> dataListener) {
    super(dataListener);
  }

  @Override
  protected EmptyDataModel getDataModel(DataMap data) {
    return new EmptyDataModel();
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }

}
