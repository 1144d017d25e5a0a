/*
 * Three status-bar calls a presenter can make: a blink, the GPS fix state and a drawable resource
 * id.
 */
package com.mivinia.speedtracker.mvp.view;

import android.support.annotation.DrawableRes;

import com.arellomobile.mvp.MvpView;

/**
 * View interface for Top Status Bar
 */

public interface TopStatusBarView extends MvpView {

    void doBlink();

    void setGpsSignalStatus(boolean isFixation);

    void setWorldSideImage(@DrawableRes int imageRes);

}
