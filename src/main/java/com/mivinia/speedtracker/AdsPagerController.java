/*
 * Contract for attaching and removing banner containers at pager positions.
 */
package com.mivinia.speedtracker;

import android.view.ViewGroup;

public interface AdsPagerController {

	boolean AddBannerView(int position, ViewGroup bannerView);
	void RemoveBannerView(int position);

}
