// Stand-in for Google Mobile Ads: how the stand-in ad views answer a load. No ad network is reached, so no ad ever loads:
// the listener hears onAdFailedToLoad(no fill) on the main looper, after the caller's code has run on.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

final class AdLoads {

    private AdLoads() {
    }

    static void fail(final String adUnitId, AdRequest request, final Supplier<AdListener> listenerOfView) {
        Log.i("Ads", "no ad for " + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = listenerOfView.get();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
