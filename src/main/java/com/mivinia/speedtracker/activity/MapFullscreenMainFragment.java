/*
 * Fullscreen map screen that inflates a layout with a tracking panel and, when hosted by
 * MapFullscreenActivity, places a child map fragment into the map container. The activity decides
 * the mode: a positive route id shows that stored route, and any other id shows the live map. Both
 * start from the activity's initial map position. The base class gets the map container as its
 * content view and the end-trip container as the host for its fragment.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.MapFullscreenActivity;
import com.mivinia.speedtracker.R;
import com.mivinia.views.MapPosition;

import org.miscwidgets.widget.Panel;

public class MapFullscreenMainFragment extends AbstractTrackingPanelFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_map_fullscreen_main, container, false);
		bottomTrackingPanel = (Panel) rootView.findViewById(R.id.tracking_control_panel);
        return rootView;
	}

    @Override
    protected View GetContentView() {
        return getActivity().findViewById(R.id.map_fragment_container);
    }

    @Override
    protected FrameLayout GetViewToFragment() {
        return (FrameLayout) getActivity().findViewById(R.id.fragment_end_trip_container);
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Retaining the instance keeps this fragment object across configuration changes instead
		// of recreating it.
		setRetainInstance(true);
		Activity activity = getActivity();
		if(activity != null && activity instanceof MapFullscreenActivity){
			getView().findViewById(R.id.map_fragment_container);
			// A child is added only when the container is empty, so a map restored after
			// recreation is kept rather than replaced.
			if(getChildFragmentManager().findFragmentById(R.id.map_fragment_container) == null) {
				Fragment fragment;
                int routeId = ((MapFullscreenActivity)activity).GetRouteId();
                MapPosition mapInitialState = ((MapFullscreenActivity)activity).GetMapInitialState();
                // A route id of zero or below, for example 0, selects the live PhoneMapFragment
                // instead of a stored route.
                if(routeId > 0){
                    fragment = RouteMapFragment.NewInstance(R.layout.fragment_map_route_fullscreen, routeId, mapInitialState);
                }else{
                    fragment = PhoneMapFragment.NewInstance(R.layout.fragment_map_fullscreen, mapInitialState);
                }
				getChildFragmentManager().beginTransaction()
					.replace(R.id.map_fragment_container, fragment)
                    .commitAllowingStateLoss();
			}
		}
		
	}
}
