// Stand-in for Google Analytics v4: com.google.android.gms.analytics.Tracker. Hits are only logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {

    private static final String TAG = "Tracker";

    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        Log.i(TAG, trackingId + " screen: " + screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /**
     * Only logs the hit; the real Tracker dispatches it to Google Analytics.
     */
    public void send(Map<String, String> hit) {
        Log.i(TAG, trackingId + " hit: " + hit + " screen: " + screenName + " adId: " + advertisingIdCollection);
    }
}
