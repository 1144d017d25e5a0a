/*
 * Process startup: initialises the wear API client with the application context and marks the GPS
 * tracking service's first launch.
 */
package com.mivinia.speedtracker;

import android.app.Application;

import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.wear.HandWearApiClient;

public class SpeedtrackerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HandWearApiClient.init(getApplicationContext());
        GPSTrackingService.isFirstLaunch = true;
    }
}
