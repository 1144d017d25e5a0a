package com.mivinia.speedtracker.data.listener;

import com.mivinia.speedtracker.data.listener.model.BaseDataModel;

/**
 * Receives each model parsed by a path-matched data-item listener.
 */
public interface DataListener<M extends BaseDataModel> {
  void onReceived(M dataModel);
}
