// Stand-in for Google Mobile Ads: com.google.android.gms.ads.InterstitialAd (a full-screen ad). No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdLoads.fail(adUnitId, request, () -> adListener);
    }

    /**
     * Always false; Google Mobile Ads returns true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("Ads", "InterstitialAd " + adUnitId + " not shown: no ad loaded");
    }
}
