// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.WearableListenerService. The data layer
// stand-in (DataLayer) creates the declared service, hands it the data events and destroys it, as Play services would.
package com.google.android.gms.wearable;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class WearableListenerService extends Service {

    private static final String TAG = "WearableListenerService";

    @Override
    public IBinder onBind(Intent intent) {
        // Gives no binder, unlike Play services, whose listener service returns one for the data
        // layer to bind.
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    static void deliver(Context context, String className, DataEventBuffer dataEvents) {
        WearableListenerService service;
        try {
            service = (WearableListenerService) Class.forName(className, true, context.getClassLoader()).newInstance();
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "declared listener service " + className + " is not in this build");
            return;
        }
        Application application = (Application) context.getApplicationContext();
        service.attach(application.getBaseContext(), null, className, null, application, null);
        service.onCreate();
        service.onDataChanged(dataEvents);
        service.onDestroy();
    }
}
