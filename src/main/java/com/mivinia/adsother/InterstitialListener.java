/*
 * Callbacks Ads fires when an interstitial loads or fails.
 */
package com.mivinia.adsother;

public interface InterstitialListener {
	void onLoadSuccessful();
	void onLoadError();
}
