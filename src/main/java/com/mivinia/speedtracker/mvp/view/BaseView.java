package com.mivinia.speedtracker.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

/**
 * Basic View interface
 */
public interface BaseView extends MvpView {

    /**
     * Start new Activity passing fragment's class name and args to it
     */
    void startActivityWithFragment(String fragmentName, Bundle args, Class<? extends Activity> activity);

    /**
     * Start new Activity
     */
    void startActivity(Class<? extends Activity> activity);

    /**
     * Start new Activity passing bundle to it
     */
    void startActivity(Class<? extends Activity> activity, Bundle bundle);

    /**
     * Show message in Toast
     */
    void showToast(@StringRes int resourceId);

}
