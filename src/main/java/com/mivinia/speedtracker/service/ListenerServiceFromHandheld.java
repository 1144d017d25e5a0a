/*
 * Turns data-layer change events from the paired handheld into an in-process broadcast. Each
 * changed item's URI path is checked against the finish path, and a match sends a local broadcast
 * that receivers registered for that action can act on.
 */
package com.mivinia.speedtracker.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerServiceFromHandheld extends WearableListenerService {

    private static final String TAG = "ListenerServiceFromHand";

    private static final String FINISH_WEAR_APP_PATH = "/wear/finish-app";

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);

        Log.d(TAG, "onDataChanged() called with: dataEvents = [" + dataEvents + "]");
        for (DataEvent dataEvent : dataEvents) {
            // Deleted items are skipped; only changed items can trigger the broadcast.
            if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                DataItem dataItem = dataEvent.getDataItem();
                // compareTo returns 0 only for an exact, case-sensitive match, so a path with
                // extra segments does not count.
                if (dataItem.getUri().getPath().compareTo(FINISH_WEAR_APP_PATH) == 0) {
                    // Finish all activities on the watch
                    Log.d(TAG, "onDataChanged: send finish activities broadcast message");
                    Intent intent = new Intent("com.vallarel.speedtracker.FINISH_ACTIVITY");
                    // LocalBroadcastManager delivers only to receivers registered inside this
                    // app's process.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                }
            }
        }
    }
}
