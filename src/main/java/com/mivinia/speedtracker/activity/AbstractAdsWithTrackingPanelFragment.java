package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mivinia.speedtracker.AdsController;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus.ApplicationStatatusRegistrator;
import com.mivinia.speedtracker.entity.ApplicationStatus.OnApplicationStatusChangedListener;

/**
 * Banner handling for tracking panels with no pager involved. The activity's free or paid status,
 * from the registrator it implements, decides whether the activity's AdsController shows or hides
 * the banner. The listener is registered between onAttach and onDetach, and the status is
 * re-applied on every onStart.
 */
public abstract class AbstractAdsWithTrackingPanelFragment extends AbstractTrackingPanelFragment implements OnApplicationStatusChangedListener {

	private ViewGroup bannerView;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final Activity activity = getActivity();
		if (activity != null) {
			// Stays null when the layout has no banner_view id, and then
			// OnApplicationStatusChanged does nothing.
			bannerView = (ViewGroup)getView().findViewById(R.id.banner_view);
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
		
		final Activity activity = getActivity();
		if (activity != null && activity instanceof ApplicationStatatusRegistrator) {
			// Syncs a status change that arrived while the panel was stopped.
			OnApplicationStatusChanged(((ApplicationStatatusRegistrator)activity).IsApplicationFree());
		}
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
			final Activity activity = getActivity();
			// Unlike the location variant, this one leaves the view's visibility to the
			// AdsController.
			if (activity != null && activity instanceof AdsController) {
				if (isFree) {
					((AdsController)activity).ShowBanner(bannerView);
				} else {
					((AdsController)activity).HideBanner(bannerView);
				}
			}
		}
	}
}
