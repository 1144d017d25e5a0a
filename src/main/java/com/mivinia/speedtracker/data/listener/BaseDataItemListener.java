package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;
import android.util.Log;

import com.mivinia.speedtracker.data.listener.model.BaseDataModel;
import com.google.android.gms.wearable.DataMap;

/**
 * Base for a listener bound to one data path. WearApiClient hands it items whose path equals
 * getDataPath(), and the subclass parses the map into M.
 */
public abstract class BaseDataItemListener<M extends BaseDataModel> {

  private static final String TAG = "BaseDataItemListener";

  protected DataListener<M> dataListener;

  public BaseDataItemListener() {
    super();
  }

  public BaseDataItemListener(DataListener<M> dataListener) {
    this.dataListener = dataListener;
  }

  /**
   * Data is changed for this API listener. It used for callback data to user listener.
   * Use setDataListener(DataListener<M> dataListener) method to register DataListener.
   *
   * @param data data which is changed
   */
  public void onDataChanged(DataMap data) {
    Log.d(TAG, "onDataChanged() called with: " + "data = [" + data + "]");
    // With no user listener set, the item is dropped and getDataModel() is never called.
    if (dataListener != null) {
      dataListener.onReceived(getDataModel(data));
    }
  }

  public void setDataListener(DataListener<M> dataListener) {
    this.dataListener = dataListener;
  }

  /**
   * Return an item path which is used to check whether it should be passed to this listener
   * or not.
   */
  @NonNull
  public abstract String getDataPath();

  /**
   * Parse data map and return object with parsed data
   * @param data data from bundle
   * @return object with data
   */
  protected abstract M getDataModel(DataMap data);

}
