/*
 * Each lifecycle callback calls the superclass first and then the MvpDelegate, so presenters
 * attach, detach and save state in step with the activity.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.arellomobile.mvp.MvpDelegate;

/**
 * Base of the watch's activities: a WearableActivity that runs the Moxy delegate through its lifecycle,
 * so the @InjectPresenter fields are set during onCreate.
 */
public class BaseMvpActivity extends WearableActivity {

    private MvpDelegate<? extends BaseMvpActivity> mvpDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    public MvpDelegate getMvpDelegate() {
        // Created lazily, so it exists for the first delegate call and subclasses may call it at
        // any time; later calls return the same delegate.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
