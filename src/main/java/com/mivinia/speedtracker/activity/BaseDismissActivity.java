package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.wearable.view.DismissOverlayView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.mivinia.speedtracker.R;

/**
 * Shows the Wear dismiss overlay on a long press. The layout from getLayoutId must contain
 * R.id.dismiss_overlay.
 */
public class BaseDismissActivity extends BaseSyncActivity {
    private static final String TAG = "BaseDismissActivity";
    private DismissOverlayView mDismissOverlay;
    private GestureDetector mDetector;
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Runs after super.onCreate, which has already set the layout, so the view can be found.
        mDismissOverlay = (DismissOverlayView) findViewById(R.id.dismiss_overlay);
        mDismissOverlay.showIntroIfNecessary();

        // Initialize a Gesture Detector to respond to a long press.
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent ev) {
                Log.d(TAG, "onLongPress() called with: ev = [" + ev + "]");
                // Only the overlay is shown here. The activity closes only if the user confirms in
                // it.
                mDismissOverlay.show();
            }
        });
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_dismiss;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.d(TAG, "dispatchTouchEvent() called with: ev = [" + ev + "]");
        // Feed the gesture detector with each incoming motion event,
        // pass the event to super if the detector indicates we should
        return mDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }
}
