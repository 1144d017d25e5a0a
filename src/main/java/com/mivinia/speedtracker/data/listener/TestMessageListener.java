/*
 * Turns data items at path "/test" into TestMessage objects. Its only constructor sets no
 * callback, so setDataListener must be called before anything is delivered.
 */
package com.mivinia.speedtracker.data.listener;

import android.support.annotation.NonNull;

import com.mivinia.speedtracker.data.listener.model.TestMessage;
import com.google.android.gms.wearable.DataMap;

public class TestMessageListener extends BaseDataItemListener<TestMessage> {

  private final String PATH = "/test";

  public TestMessageListener() {
    super();
  }

  @Override
  protected TestMessage getDataModel(DataMap data) {
    return new TestMessage(data);
  }

  @Override
  @NonNull
  public String getDataPath() {
    return PATH;
  }

}
