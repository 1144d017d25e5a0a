/*
 * Hosts three child fragments on one screen: a speedometer, a live map and a trip computer. Each
 * one goes into its own container view once the host activity exists. Location updates reach this
 * fragment, but it does nothing with them.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.tracking.RoutePointInformation;

public class DashboardFragment extends AbstractTrackingLocationFragment {
	
	public static final DashboardFragment NewInstance(){
		return new DashboardFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity activity = getActivity();
		if(activity != null){
			// The child fragment manager ties the nested fragments to this dashboard, so they are
			// saved and restored along with it.
			FragmentManager fragmentManger = getChildFragmentManager();
	        // Each container is filled only when it is empty, so after recreation the restored
	        // child is kept and no duplicate is stacked on top. commitAllowingStateLoss lets the
	        // transaction run even after the state has been saved, but such a transaction is then
	        // not part of the saved state.
	        if(fragmentManger.findFragmentById(R.id.dashboard_speedometer_container) == null){
                fragmentManger.beginTransaction()
                 .replace(R.id.dashboard_speedometer_container, SpeedometerTabletFragment.NewInstance())
                 .commitAllowingStateLoss();
	        }
	        if(fragmentManger.findFragmentById(R.id.dashboard_map_container) == null){
                fragmentManger.beginTransaction()
                 .replace(R.id.dashboard_map_container, PhoneMapFragment.NewInstance())
                 .commitAllowingStateLoss();
		    }
	        if(fragmentManger.findFragmentById(R.id.dashboard_trip_computer_container) == null){
	            fragmentManger.beginTransaction()
	                    .replace(R.id.dashboard_trip_computer_container, PhoneTripComputerFragment.NewInstance())
	                    .commitAllowingStateLoss();
	        }
		}
	}

	@Override
	public void OnUpdateLocation(RoutePointInformation location) {
	}
}
