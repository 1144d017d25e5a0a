package com.mivinia.speedtracker;

import android.view.ViewGroup;

/**
 * Banner show/hide operations; bannerView is the container the banner goes into.
 */
public interface AdsController {

	// bannerView - container for banner view
	void ShowBanner(ViewGroup bannerView);
	void HideBanner(ViewGroup bannerView);
	void HideBanner();

}
