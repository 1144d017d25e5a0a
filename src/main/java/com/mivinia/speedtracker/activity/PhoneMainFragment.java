/*
 * Main phone screen: a looping tab pager with four pages (speedometer, map, HUD and trip computer)
 * built by MainTabsAdapter. Every page selection, by swipe or by tab, logs an analytics page view,
 * records the visible tab index and asks the activity to show the banner stored for that index.
 * Banner views are registered and dropped through AddBannerView and RemoveBannerView. The fragment
 * also listens for application status changes, showing the activity's banner view when the app is
 * free and hiding it otherwise.
 */
package com.mivinia.speedtracker.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.AdsController;
import com.mivinia.speedtracker.AdsPagerController;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus;
import com.mivinia.speedtracker.entity.Settings;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PhoneMainFragment extends AbstractTabFragment implements ApplicationStatus.OnApplicationStatusChangedListener, AdsPagerController {
 
	private static class MainTabsAdapter extends TabsAdapter{
         
        public MainTabsAdapter(FragmentManager fm, String[] titles) {
            super(fm, titles);
        }
 
        /**
         * realPosition is the tab index 0 to 3, and each fragment gets that same index as its
         * code; any other index yields null.
         */
        @Override
		protected Fragment CreateFragment(int realPosition) {
        	Fragment fragment = null;
        	switch (realPosition) {
			case 0:
				fragment = SpeedometerFragment.NewInstance(0);
				break;
			case 1:
				fragment = PhoneMapFragment.NewInstance(1);
				break;
			case 2:
				fragment = PhoneHudFragment.NewInstance(2);
				break;
			case 3:
				fragment = PhoneTripComputerFragment.NewInstance(3);
				break;
			default:
				break;
			}
        	return fragment;
        }
    }
	
	@Override
	protected void InitResources() {
		layoutId = R.layout.fragment_tabs;
		titlesArrayId = R.array.main_tab_titles;
	}
	
	@Override
	protected TabsAdapter GetTabAdapter(String[] titles) {
		return new MainTabsAdapter(getChildFragmentManager(), titles);
	}
	
    /**
     * Starts at -2, which matches no tab, so no banner is shown before the first page selection.
     */
    private int currentVisibleFragmentPosition = -2;
	/**
	 * Banners are held through weak references keyed by fragment id, so this map alone does not
	 * keep a page's views alive.
	 */
	private HashMap<Integer, WeakReference<ViewGroup>> banners = new HashMap<Integer, WeakReference<ViewGroup>>(8);

	/**
	 * A visible banner is stored and shown at once if its fragment is the visible tab; an
	 * invisible one drops any stored entry for that id. The method returns false only when the
	 * view is null or CanShowTabsInFragment() is false.
	 */
	@Override
	public boolean AddBannerView(int fragmentId, ViewGroup bannerView) {
		boolean result = false;
		if(bannerView != null && CanShowTabsInFragment()){ 
			if(bannerView.getVisibility() == View.VISIBLE){
				banners.put(fragmentId, new WeakReference<ViewGroup>(bannerView));
				if(currentVisibleFragmentPosition == fragmentId){
					ShowBunner(fragmentId);
				}
			}else{
				WeakReference<ViewGroup> bv = banners.get(fragmentId);
				if(bv != null){
					banners.remove(fragmentId);
				}
			}
			result = true;
		}
		return result; 
	}

	@Override
	public void RemoveBannerView(int fragmentId) {
		WeakReference<ViewGroup> bannerViewRef = banners.get(fragmentId);
		if(bannerViewRef != null){
			banners.remove(fragmentId);
			bannerViewRef.clear();
		}
	}
	
	/**
	 * Shows nothing when no banner is stored for the id, its view has been collected, it is not
	 * visible, or the activity is not an AdsController.
	 */
	private void ShowBunner(int fragmentId){
		WeakReference<ViewGroup> bannerViewRef = banners.get(fragmentId);
		if(bannerViewRef != null){
			ViewGroup banner = bannerViewRef.get();
			if(banner != null && banner.getVisibility() == View.VISIBLE){
				Activity activity = getActivity();
				if(activity != null && activity instanceof AdsController){
					((AdsController)activity).ShowBanner(banner);
				}
			}
		}
	}
    
	@Override
	public void onPause() {
		super.onPause();
		// Hides the activity's banner whenever this screen pauses.
		Activity activity =  getActivity();
		if(activity != null && activity instanceof AdsController){
			((AdsController) activity).HideBanner();
		}
	}

	@Override
	public void onPageSelected(int position) {
        // map the looping pager position to a real tab index
        int number = (position - TabsAdapter.START_POSITION) % 4;
        if(number < 0){
            number  = 4 + number;
        }
        selectPage(number);
		// The index is read back from the base class after selection and used as the key into the
		// banner map.
		currentVisibleFragmentPosition = GetCurrentTabIndex();
		ShowBunner(currentVisibleFragmentPosition);
        super.onPageSelected(position);
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft_didnt_used) {
        selectPage(tab.getPosition());
		currentVisibleFragmentPosition = GetCurrentTabIndex();
		ShowBunner(currentVisibleFragmentPosition);
		super.onTabSelected(tab, ft_didnt_used);
	}

    /**
     * Logs the page view for tabs 0 to 3, and every tab except the HUD also logs the current
     * orientation; other positions log nothing.
     */
    private void selectPage(int position){
        boolean port = Settings.GetInstance(getActivity()).IsPortraitOrientation();
        switch (position) {
            case 0:
                Analytics.page("SpeedometerViewController");
                Analytics.event("SpeedometerViewController", "Orientation", port?"Portrait":"Landscape");
                break;
            case 1:
                Analytics.page("MapViewController");
                Analytics.event("MapViewController", "Orientation", port?"Portrait":"Landscape");
                break;
            case 2:
                Analytics.page("HudViewController");
                break;
            case 3:
                Analytics.page("TripViewController");
                Analytics.event("TripViewController", "Orientation", port?"Portrait":"Landscape");
                break;
        }
    }
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registers for status changes on attach and unregisters on detach. onStart then pushes
		// the current status once, so the banner is set correctly before any change arrives.
		if(activity != null && activity instanceof ApplicationStatus.ApplicationStatatusRegistrator){
			((ApplicationStatus.ApplicationStatatusRegistrator)activity).RegisterListener(this);
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		Activity activity =  getActivity();
		if(activity != null && activity instanceof ApplicationStatus.ApplicationStatatusRegistrator){
			this.OnApplicationStatusChanged(((ApplicationStatus.ApplicationStatatusRegistrator)activity).IsApplicationFree());
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		Activity activity =  getActivity();
		if(activity != null && activity instanceof ApplicationStatus.ApplicationStatatusRegistrator){
			((ApplicationStatus.ApplicationStatatusRegistrator)activity).UnregisterListener(this);
		}
	}
 
	@Override
	public void OnApplicationStatusChanged(boolean isApplicationFree) {
		// Both branches act on the activity's banner_view container; nothing happens when the
		// activity is not an AdsController.
		Activity activity =  getActivity();
		if(activity != null && activity instanceof AdsController){
			ViewGroup bannerView = (ViewGroup)activity.findViewById(R.id.banner_view);
			if(isApplicationFree){
				((AdsController) activity).ShowBanner(bannerView);
			}else{
				((AdsController) activity).HideBanner(bannerView);
			}
		}
	}
    
}
