/*
 * Both data-layer clients run as singletons in one process: the watch's WearApiClient and the
 * phone's HandWearApiClient. The watch side collects every GpsServiceState it is given, and the
 * phone side sends one Pause state.
 */
package com.mivinia.wear;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mivinia.gpstracker.ServiceState;
import com.mivinia.speedtracker.data.WearApiClient;
import com.mivinia.speedtracker.data.listener.GpsServiceStateListener;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.wear.request.GpsServiceStateRequest;
import com.mivinia.wear.request.model.GpsServiceStateRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearLinkTest {
    @Test
    public void serviceStateSentByThePhoneReachesTheWatchListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<GpsServiceState> received = new ArrayList<>();
        WearApiClient.init(context);
        // received::add collects each state the listener is handed.
        WearApiClient.getInstance().addListener(new GpsServiceStateListener(received::add));
        WearApiClient.getInstance().connect();
        HandWearApiClient.init(context);
        // sent while the phone's client is still connecting: it goes out once connected
        HandWearApiClient.getInstance().sendDataItem(
                new GpsServiceStateRequest(new GpsServiceStateRequestModel(ServiceState.Pause), true));
        HandWearApiClient.getInstance().connect();
        // Delivery happens on the main looper, so it is idled before counting what arrived.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        // The phone's ServiceState.Pause must arrive as the watch's GpsServiceState.PAUSE, and
        // only once.
        assertEquals(GpsServiceState.PAUSE, received.get(0).getGpsServiceState());
    }
}
