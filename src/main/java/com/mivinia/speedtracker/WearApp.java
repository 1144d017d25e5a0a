/*
 * Starts the app by handing the application context to WearApiClient.init once the platform has
 * created the process.
 */
package com.mivinia.speedtracker;

import android.app.Application;

import com.mivinia.speedtracker.data.WearApiClient;

public class WearApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        WearApiClient.init(getApplicationContext());
    }
}
