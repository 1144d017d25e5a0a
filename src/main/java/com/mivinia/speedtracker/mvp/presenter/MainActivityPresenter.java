/*
 * Drives the main screen: keeps the latest route point and statistics received over the wear data
 * layer, writes incoming settings and GPS state into Settings, and checks whether the handheld app
 * answers. sendPingRequest sends a ping and schedules a start request for the handheld app after 2
 * seconds; a pong cancels it, otherwise the start request goes out and a can-not-connect toast is
 * scheduled 3 seconds later, which an app-launched reply cancels. initDataListeners must run
 * before addDataListeners or removeDataListeners, since those pass the listener fields it creates.
 */
package com.mivinia.speedtracker.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.data.WearApiClient;
import com.mivinia.speedtracker.data.listener.AppLaunchedListener;
import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.data.listener.GpsServiceStateListener;
import com.mivinia.speedtracker.data.listener.GpsSignalStatusListener;
import com.mivinia.speedtracker.data.listener.PongListener;
import com.mivinia.speedtracker.data.listener.RoutePointListener;
import com.mivinia.speedtracker.data.listener.StatisticsListener;
import com.mivinia.speedtracker.data.listener.WearSettingsListener;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.data.listener.model.Statistics;
import com.mivinia.speedtracker.data.request.PingRequest;
import com.mivinia.speedtracker.data.request.StartHandheldAppRequest;
import com.mivinia.speedtracker.data.request.model.PingRequestModel;
import com.mivinia.speedtracker.data.request.model.StartHandheldAppRequestModel;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.mvp.view.MainActivityView;
import com.arellomobile.mvp.InjectViewState;

@InjectViewState
public class MainActivityPresenter extends BaseSyncPresenter<MainActivityView> {

    private static final String TAG = MainActivityPresenter.class.getSimpleName();

    /**
     * Last route point received; null until the first one arrives or setCurrentRoutePoint is
     * called.
     */
    private RoutePoint currentRoutePoint;
    /**
     * Last statistics received; null until the first statistics item arrives.
     */
    private Statistics statistics;

    /**
     * Created by createListeners; these stay null until initDataListeners runs, so registering
     * earlier would hand nulls to the client.
     */
    private BaseDataItemListener wearSettingsListener;
    private BaseDataItemListener routePointListener;
    private BaseDataItemListener gpsServiceStateListener;
    private BaseDataItemListener gpsSignalStatusListener;
    private BaseDataItemListener statisticsListener;
    private BaseDataItemListener appLaunchedListener;
    private BaseDataItemListener pongListener;

    /**
     * Milliseconds to wait for a pong after a ping before asking the handheld app to start.
     */
    private final long WAIT_FOR_PONG_DELAY = 2000;
    /**
     * Milliseconds to wait after the start request for an app-launched reply before showing the
     * failure toast.
     */
    private final long WAIT_FOR_APP_LAUNCHED_RESPONSE_DELAY = 3000;

    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper and both
     * timeout tasks run on that thread.
     */
    private Handler handler = new Handler();

    private Runnable launchHandheldAppTask;
    private Runnable canNotConnectTask;

    /**
     * Builds the two timeout tasks once so the same Runnable instances can later be cancelled with
     * removeCallbacks.
     */
    public MainActivityPresenter() {
        canNotConnectTask = () -> {
            Log.d(TAG, "canNotConnectTask called with: ");
            showToast(R.string.can_not_connect_to_handheld_app_message);
        };
        // Runs only if no pong arrived in time and then starts the second wait, chaining the two:
        // ping at 0 ms, start request at 2000 ms, toast at 5000 ms unless an app-launched reply
        // comes first.
        launchHandheldAppTask = () -> {
            Log.d(TAG, "launchHandheldAppTask: ");
            WearApiClient.getInstance().sendDataItem( new StartHandheldAppRequest(new StartHandheldAppRequestModel(), true));
            handler.postDelayed(canNotConnectTask, WAIT_FOR_APP_LAUNCHED_RESPONSE_DELAY);
        };
    }

    public void initDataListeners(Context context) {
        createListeners(context);
    }

    /**
     * Registers all seven listeners; removeDataListeners takes the same instances off again.
     */
    public void addDataListeners() {
        addListener(routePointListener);
        addListener(wearSettingsListener);
        addListener(gpsServiceStateListener);
        addListener(gpsSignalStatusListener);
        addListener(statisticsListener);
        addListener(pongListener);
        addListener(appLaunchedListener);
    }

    public void removeDataListeners() {
        removeListener(routePointListener);
        removeListener(wearSettingsListener);
        removeListener(gpsServiceStateListener);
        removeListener(gpsSignalStatusListener);
        removeListener(statisticsListener);
        removeListener(pongListener);
        removeListener(appLaunchedListener);
    }

    /**
     * Each listener wraps a callback; the settings callbacks capture the context and use it on
     * every incoming item for as long as the listener is registered.
     */
    private void createListeners(Context context) {
        routePointListener = new RoutePointListener(model -> {
            currentRoutePoint = model;
        });
        wearSettingsListener = new WearSettingsListener(model -> {
            Settings.GetInstance(context).updateSettings(model);
        });
        gpsServiceStateListener = new GpsServiceStateListener(model -> {
            Settings.GetInstance(context).setGpsServiceState(model.getGpsServiceState());
        });
        gpsSignalStatusListener = new GpsSignalStatusListener(model -> {
            Settings.GetInstance(context).setGpsSignalStatus(model.getGpsSignalStatus());
        });
        statisticsListener = new StatisticsListener(model -> {
            statistics = model;
        });
        // A pong cancels both timeouts: the start request if it is still pending, and the toast if
        // the start request already went out.
        pongListener = new PongListener(model -> {
            Log.d(TAG, "pongListener called");
            handler.removeCallbacks(launchHandheldAppTask);
            handler.removeCallbacks(canNotConnectTask);
        });
        // Only the toast is cancelled here, because by the time this reply arrives the launch task
        // has already run.
        appLaunchedListener = new AppLaunchedListener(model -> {
            Log.d(TAG, "appLaunchedListener: ");
            handler.removeCallbacks(canNotConnectTask);
        });
    }

    @Nullable
    public RoutePoint getCurrentRoutePoint() {
        return currentRoutePoint;
    }

    public void setCurrentRoutePoint(RoutePoint routePoint) {
        this.currentRoutePoint = routePoint;
    }

    /**
     * Each call posts another launch task; removeCallbacks drops every pending post of that
     * Runnable, so one pong cancels all of them.
     */
    public void sendPingRequest() {
        Log.d(TAG, "sendPingRequest() called with: ");
        WearApiClient.getInstance().sendDataItem( new PingRequest(new PingRequestModel()));
        // Launch the handheld app unless a pong arrives in time
        handler.postDelayed(launchHandheldAppTask, WAIT_FOR_PONG_DELAY);
    }

    @Nullable
    public Statistics getStatistics() {
        return statistics;
    }

    /**
     * Initialises analytics with the tracking id read from string resources, then reports the
     * start for this activity.
     */
    public void initAnalytics(Activity activity) {
        Analytics.onCreateApplication(activity, activity.getString(R.string.g_analytics_id), null);
        Analytics.onStart(activity);
    }

    /**
     * Sends one analytics event built from the two fixed strings shown.
     */
    public void sendStartWearAnalyticsEvent() {
        Analytics.event("Wear", "Start wear");
    }
}
