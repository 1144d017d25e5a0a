// Stand-in for the Android Wear support library's DismissOverlayView (com.google.android.support:wearable):
// an overlay, hidden until asked. showIntroIfNecessary() shows once per app (remembered in the app's
// preferences) a hint that a long press exits; show() offers the exit, and a tap on it finishes the activity.
// A tap anywhere else hides the overlay.
package android.support.wearable.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DismissOverlayView extends FrameLayout {
    private static final String PREFS = "android.support.wearable.DismissOverlay";
    private static final String KEY_INTRO_SHOWN = "intro_shown";

    private final TextView mIntro;
    private final Button mDismissButton;

    public DismissOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setClickable(true);
        setBackgroundColor(0xCC000000);
        setOnClickListener(v -> setVisibility(GONE));
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mIntro = new TextView(context);
        // Fixed English text; the library takes its text from its resources.
        mIntro.setText("Long press to exit");
        mIntro.setTextColor(Color.WHITE);
        addView(mIntro, center);
        mDismissButton = new Button(context);
        mDismissButton.setText("Exit");
        mDismissButton.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        addView(mDismissButton, new LayoutParams(center));
    }

    public void showIntroIfNecessary() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_INTRO_SHOWN, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_INTRO_SHOWN, true).apply();
        mIntro.setVisibility(VISIBLE);
        mDismissButton.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void show() {
        mIntro.setVisibility(GONE);
        mDismissButton.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
