// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdListener (hears what happens to an ad; no method must be overridden).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
