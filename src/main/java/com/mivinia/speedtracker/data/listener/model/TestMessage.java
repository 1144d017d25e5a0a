/*
 * Wraps one string read from a DataMap under test_key and exposes it only through toString.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.google.android.gms.wearable.DataMap;

public class TestMessage extends BaseDataModel {
    private final String TEST_KEY = "test_key";

    String testMessage;

    public TestMessage(DataMap dataMap) {
        super(dataMap);
        // Null when the key is absent; toString then shows testMessage='null'.
        this.testMessage = dataMap.getString(TEST_KEY);
    }

    @Override
    public String toString() {
        return "TestMessage{" +
                "testMessage='" + testMessage + '\'' +
                '}';
    }
}
