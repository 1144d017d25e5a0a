// Stand-in for the Android Wear support library's WearableActivity (com.google.android.support:wearable):
// an Activity that may ask to stay on screen in ambient mode.
package android.support.wearable.activity;

import android.app.Activity;

public class WearableActivity extends Activity {

    /**
     * Unlike the library's, this never leads to ambient callbacks.
     */
    public final void setAmbientEnabled() {
        // the host has no ambient mode: the activity just stays as it is
    }
}
