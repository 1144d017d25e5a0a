/*
 * Starts GPSTrackingService when the wear side writes a data item at /handheld/start-app. It scans
 * the event buffer for changed items at exactly that path and asks ActivityManager whether the
 * service already runs. If it does not, it starts the service through the Application context with
 * the boolean extra KEY_EXTRA_INIT_WEAR set to true.
 */
package com.mivinia.wear;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivinia.gpstracker.GPSTrackingService;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerServiceFromWear extends WearableListenerService {
    private static final String TAG = "ListenerServiceFromWear";

    private static final String START_HANDHELD_APP_PATH = "/handheld/start-app";

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);

        Log.d(TAG, "onDataChanged() called with: dataEvents = [" + dataEvents + "]");

        for (DataEvent event : dataEvents) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = event.getDataItem();
                if (item.getUri().getPath().compareTo(START_HANDHELD_APP_PATH) == 0) {
                    // the wear app asks the handheld to start tracking
                    if (isMyServiceRunning(GPSTrackingService.class)) {
                        // Leaves the whole event loop, not just this event, so later events in the
                        // same buffer are not examined once the service is found running.
                        break;
                    }
                    Log.d(TAG, "onDataChanged: start GPSTrackingService");
                    Intent i = new Intent(this, GPSTrackingService.class);
                    i.putExtra("KEY_EXTRA_INIT_WEAR", true);
                    getApplication().startService(i);
                }
            }
        }
    }

    /**
     * Compares the fully qualified class name against each running service that ActivityManager
     * reports; Integer.MAX_VALUE puts no limit on the list size.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
