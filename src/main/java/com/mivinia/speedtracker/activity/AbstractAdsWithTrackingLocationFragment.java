/*
 * Base for tracking pages that show a banner. The banner is managed in one of two ways. If the
 * page was created with a FRAGMENT_ID argument and its parent fragment is an AdsPagerController
 * that accepts the banner view, the parent owns the ad and this page only toggles visibility.
 * Otherwise the page asks the activity's AdsController to show or hide the banner itself. The
 * activity's free or paid status is pushed in through the listener registered between onAttach and
 * onDetach, and it is synced once more on every onStart.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.AdsController;
import com.mivinia.speedtracker.AdsPagerController;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus.ApplicationStatatusRegistrator;
import com.mivinia.speedtracker.entity.ApplicationStatus.OnApplicationStatusChangedListener;

public abstract class AbstractAdsWithTrackingLocationFragment extends AbstractTrackingLocationFragment implements OnApplicationStatusChangedListener {
	
	protected final static String FRAGMENT_ID = "fragment_id";
	protected final static int NO_ID = -1;
	
	/**
	 * Slot this page holds in the parent pager. NO_ID means the page drives its own banner through
	 * the activity.
	 */
	private int fragmentId;
	private ViewGroup bannerView;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final Activity activity = getActivity();
		if (activity != null) {
			// A layout without a banner_view id leaves this null, and then every banner step below
			// is skipped.
			bannerView = (ViewGroup)getView().findViewById(R.id.banner_view);
		}
		
		final Bundle args = getArguments();
		if (args != null) {
			// The value is read again on every onActivityCreated, which undoes a fallback to NO_ID
			// made in an earlier onStart.
			fragmentId = args.getInt(FRAGMENT_ID, NO_ID);
		} else {
			fragmentId = NO_ID;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		if (activity != null && activity instanceof ApplicationStatatusRegistrator) {
			((ApplicationStatatusRegistrator)activity).RegisterListener(this);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if (fragmentId != NO_ID && bannerView != null){
			final Fragment parent = getParentFragment();
			if (parent != null && parent instanceof AdsPagerController) {
				// If the parent refuses the view, the id is dropped so that this page falls back
				// to the activity-driven banner. For example, with FRAGMENT_ID 2 and a refusal,
				// fragmentId becomes -1 and the next status change calls ShowBanner or HideBanner.
				if (!((AdsPagerController)parent).AddBannerView(fragmentId, bannerView)) {
					fragmentId = NO_ID;
				}
			}
		}
		
		final Activity activity = getActivity();
		if (activity != null && activity instanceof ApplicationStatatusRegistrator) {
			// Called here as well as through the listener so that a status change made while the
			// page was stopped still reaches the banner.
			OnApplicationStatusChanged(((ApplicationStatatusRegistrator)activity).IsApplicationFree());
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onStop() {
		// Gives the slot back to the parent only when the parent accepted it in onStart. This runs
		// before super.onStop.
		if (fragmentId != NO_ID) {
			final Fragment parent = getParentFragment();
			if (parent != null && parent instanceof AdsPagerController) {
				((AdsPagerController)parent).RemoveBannerView(fragmentId);
			}
		}
		
		super.onStop();
	}
	
	@Override
	public void onDetach() {
		final Activity activity = getActivity();
		if (activity != null && activity instanceof ApplicationStatatusRegistrator) {
			((ApplicationStatatusRegistrator)activity).UnregisterListener(this);
		}
		
		super.onDetach();
	}
	
	protected boolean HasBannerView() {
		return bannerView != null;
	}
	
	@Override
	public void OnApplicationStatusChanged(boolean isFree) {
		if (bannerView != null) {
			// In pager mode only visibility changes; the parent does the ad loading.
			if (fragmentId != NO_ID) {
				final int visibility = isFree ? View.VISIBLE : View.GONE;
				bannerView.setVisibility(visibility);
			} else {
				final Activity activity = getActivity();
				if (activity != null && activity instanceof AdsController) {
					if (isFree) {
						bannerView.setVisibility(View.VISIBLE);
						((AdsController)activity).ShowBanner(bannerView);
					} else {
						bannerView.setVisibility(View.GONE);
						((AdsController)activity).HideBanner(bannerView);
					}
				}
			}
		}
	}
}
