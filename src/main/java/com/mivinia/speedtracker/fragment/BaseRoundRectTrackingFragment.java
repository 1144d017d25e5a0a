/*
 * Inflates the subclass layout as the fragment root and, when that layout holds a WatchViewStub,
 * routes the stub's inflation callback to an abstract hook, so subclasses bind views only after
 * the round or rectangular variant exists.
 */
package com.mivinia.speedtracker.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;

public abstract class BaseRoundRectTrackingFragment extends BaseTrackingFragment {

    private static final String TAG = "BaseRoundRectTrackin...";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the result goes into the shared rootView field.
        rootView = inflater.inflate(getLayoutRes(), container, false);

        WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        if (stub != null) {
            stub.setOnLayoutInflatedListener(this::onWatchViewStubInflated);
        }

        return rootView;
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void onWatchViewStubInflated(WatchViewStub viewStub);

}
