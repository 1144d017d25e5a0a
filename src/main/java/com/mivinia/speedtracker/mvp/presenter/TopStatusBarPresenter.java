/*
 * Drives the top status bar: shows whether GPS has a fix, sets an image chosen by SidesOfTheWorld
 * from a route point's bearing, and blinks while the GPS service is recording. Blinking is a
 * self-reposting task on a Handler, started and stopped by changeGpsServiceState.
 * initFirsViewState reads the stored GPS status and service state from Settings to set the first
 * display.
 */
package com.mivinia.speedtracker.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.listener.model.GpsSignalStatus;
import com.mivinia.speedtracker.data.listener.model.RoutePoint;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.mvp.view.TopStatusBarView;
import com.mivinia.speedtracker.util.SidesOfTheWorld;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public class TopStatusBarPresenter extends MvpPresenter<TopStatusBarView> {

    private final int DEFAULT_BEARING = 0;

    private Handler handler = new Handler();
    /**
     * Calls doBlink, then reposts itself after 1600 ms, so it keeps running until removeCallbacks
     * stops it.
     */
    private Runnable blinkAction = new Runnable() {
        @Override
        public void run() {
            getViewState().doBlink();
            handler.postDelayed(blinkAction, 1600);
        }
    };

    public TopStatusBarPresenter() {
        super();
    }

    public void initFirsViewState(Context context, RoutePoint currentRoutePoint) {
        Settings settings = Settings.GetInstance(context);
        changeGpsStatus(settings.getGpsSignalStatus());
        changeGpsServiceState(settings.getGpsServiceState());
    }

    /**
     * Removes any pending post first so repeated calls keep a single blink loop.
     */
    public void startBlinking() {
        handler.removeCallbacks(blinkAction);
        handler.post(blinkAction);
    }

    public void stopBlinking() {
        handler.removeCallbacks(blinkAction);
    }

    public void changeGpsServiceState(GpsServiceState gpsServiceState) {
        if (gpsServiceState.getGpsServiceState() == GpsServiceState.RECORD) {
            startBlinking();
        } else {
            stopBlinking();
        }
    }

    public void changeGpsStatus(GpsSignalStatus status) {
        if (status.getGpsSignalStatus() == GpsSignalStatus.FIX) {
            getViewState().setGpsSignalStatus(true);
        } else {
            getViewState().setGpsSignalStatus(false);
        }
    }

    /**
     * A null route point falls back to bearing 0.
     */
    public void setWorldSide(@Nullable RoutePoint routePoint) {
        if (routePoint != null) {
            getViewState().setWorldSideImage(SidesOfTheWorld.GetTextImage(routePoint.getBearing()));
        } else {
            getViewState().setWorldSideImage(SidesOfTheWorld.GetTextImage(DEFAULT_BEARING));
        }
    }
}
