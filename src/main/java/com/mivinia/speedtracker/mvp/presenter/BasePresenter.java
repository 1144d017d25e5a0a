/*
 * Gives presenters shared navigation and toast commands, each forwarded unchanged to the view
 * state from getViewState(), so the bound view carries them out.
 */
package com.mivinia.speedtracker.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;

import com.mivinia.speedtracker.mvp.view.BaseView;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * Links this presenter to BaseView as its view type for the MVP library.
 */
@InjectViewState(view = BaseView.class)
public class BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    private static final String TAG = BasePresenter.class.getSimpleName();

    /**
     * Passes the fragment tag, arguments and activity class through as given; the view decides how
     * they are used.
     */
    public void startActivityWithFragment(String fragmentTag, Bundle args, Class<? extends Activity> activityClazz) {
        getViewState().startActivityWithFragment(fragmentTag, args, activityClazz);
    }

    public void startActivity(Class<? extends Activity> activityClazz) {
        getViewState().startActivity(activityClazz);
    }

    public void startActivity(Class<? extends Activity> activityClazz, Bundle args) {
        getViewState().startActivity(activityClazz, args);
    }

    public void showToast(@StringRes int textResourceId) {
        getViewState().showToast(textResourceId);
    }
}
