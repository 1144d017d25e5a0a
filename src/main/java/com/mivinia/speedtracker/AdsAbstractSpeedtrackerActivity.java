/*
 * Shows ads only when the app is free and relays app-status changes to registered listeners. When
 * the app is free, onCreate sets up the ad library with the configured id. The isBannerShowed flag
 * records whether a banner is up, so onPause and the no-argument HideBanner only call the library
 * when needed. OnApplicationStatusChanged lets the superclass handle a change first, then passes
 * the new free flag to every registered listener in registration order. IsApplicationFree reads
 * the inherited applicationStatus and counts a missing status as free.
 */
package com.mivinia.speedtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.adsother.Ads;
import com.mivinia.speedtracker.entity.ApplicationStatus;

import java.util.Iterator;
import java.util.LinkedList;

public class AdsAbstractSpeedtrackerActivity extends AbstractSpeedtrackerActivity implements ApplicationStatus.ApplicationStatatusRegistrator, AdsController {

	/**
	 * Listeners are called in the order they were added. Adding the same listener twice makes it
	 * run twice, and remove drops only its first occurrence.
	 */
	private LinkedList<ApplicationStatus.OnApplicationStatusChangedListener> applicationStatusListeners = new LinkedList<ApplicationStatus.OnApplicationStatusChangedListener>();

	/**
	 * Set by ShowBanner and cleared by both HideBanner variants. It stays false when those calls
	 * get a null container.
	 */
	private boolean isBannerShowed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Ads are set up only for the free version. Ads.close in onDestroy runs in every case.
		if (IsApplicationFree()) {
			Ads.getInstance(this);
			String adId = getString(R.string.admob_id);
			Ads.initAdMob(adId);
		}
	}

	@Override
	protected void onDestroy() {
		Ads.close();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		if (isBannerShowed)
			Ads.hideBanner();
	}

	@Override
	public void ShowBanner(ViewGroup bannerView) {
		if (bannerView != null) {
			// Any current banner is hidden before the new container gets one. A null container
			// does nothing and leaves the flag unchanged.
			Ads.hideBanner();
			Ads.showBanner(bannerView);
			isBannerShowed = true;
		}
	}

	@Override
	public void HideBanner(ViewGroup bannerView) {
		if (bannerView != null) {
			// GONE collapses the container so it takes no layout space after the banner goes.
			bannerView.setVisibility(View.GONE);
			Ads.hideBanner();
			isBannerShowed = false;
		}
	}

	@Override
	public void HideBanner() {
		// Unlike the container variant, this one calls the library only when a banner is recorded
		// as shown.
		if (isBannerShowed) {
			Ads.hideBanner();
			isBannerShowed = false;
		}
	}

	@Override
	public void OnApplicationStatusChanged(boolean isFree) {
		// The superclass reacts first; listeners then get the same value.
		super.OnApplicationStatusChanged(isFree);

		ForwardToListeners(isFree);
	}

	@Override
	public void RegisterListener(ApplicationStatus.OnApplicationStatusChangedListener listener) {
		if (listener != null)
			applicationStatusListeners.add(listener);
	}

	@Override
	public void UnregisterListener(ApplicationStatus.OnApplicationStatusChangedListener listener) {
		if (listener != null)
			applicationStatusListeners.remove(listener);
	}

	@Override
	public boolean IsApplicationFree() {
		boolean result = false;

		// A null status counts as free, so the ads are set up before the status is known.
		if (applicationStatus != null)
			result = applicationStatus.IsFreeVersion();
		else
			result = true;

		return result;
	}

	protected void ForwardToListeners(boolean isFree) {
		// The iterator walks the live list and LinkedList iterators fail fast. A listener must not
		// register or unregister from inside its callback.
		Iterator<ApplicationStatus.OnApplicationStatusChangedListener> iterator = applicationStatusListeners.iterator();
		ApplicationStatus.OnApplicationStatusChangedListener listener;
		while (iterator.hasNext()) {
			listener = iterator.next();

			listener.OnApplicationStatusChanged(isFree);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
