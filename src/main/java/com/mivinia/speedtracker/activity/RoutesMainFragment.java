/*
 * Holds the routes list as a child fragment and, when the layout has a trip info container, the
 * selected route's full info beside it; it also gives the inherited tracking panel logic its
 * views. onActivityCreated adds the list only if none exists yet, making it checkable in the
 * two-pane layout. When a list fragment already exists, suppresShowRouteInfo is set so the next
 * ShowRouteInfo keeps an info fragment that is already present instead of replacing it.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.R;

import org.miscwidgets.widget.Panel;

public class RoutesMainFragment extends AbstractTrackingPanelFragment {

    private boolean dualPane;
    /**
     * True only when onActivityCreated found an existing list fragment; ShowRouteInfo clears it
     * after its first call.
     */
    private boolean suppresShowRouteInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_routes_main, container, false);
        bottomTrackingPanel = (Panel) rootView.findViewById(R.id.tracking_control_panel);
        // The two-pane layout is recognised by the presence of the trip info container.
        dualPane = rootView.findViewById(R.id.trip_info_fragment_container) != null;
        return rootView;
    }

    @Override
    protected View GetContentView() {
        return getActivity().findViewById(R.id.trips_fragment_container);
    }

    @Override
    protected FrameLayout GetViewToFragment() {
        return (FrameLayout) getActivity().findViewById(R.id.fragment_end_trip_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentById(R.id.trips_fragment_container) == null) {
            RoutesListFragment routesListFragment = RoutesListFragment.NewInstance(dualPane);
            getChildFragmentManager().beginTransaction().replace(R.id.trips_fragment_container, routesListFragment).commitAllowingStateLoss();
            suppresShowRouteInfo = false;
        }else {
            suppresShowRouteInfo = true;
        }
    }

    /**
     * Returns false in the one-pane layout without touching any fragment. In two panes, when
     * suppressed with an info fragment present, that fragment is kept; otherwise any old one is
     * removed and a new one for routeId replaces it.
     */
    public boolean ShowRouteInfo(int routeId) {
        boolean canShowRouteInfo = false;
        if (dualPane) {
            Fragment find = getChildFragmentManager().findFragmentById(R.id.trip_info_fragment_container);
            if(find != null && !suppresShowRouteInfo){
                getChildFragmentManager().beginTransaction().remove(find).commitAllowingStateLoss();
            }
            if(!suppresShowRouteInfo || find == null){
                RouteFullInfoFragment routeInfo = RouteFullInfoFragment.NewInstance(routeId);
                getChildFragmentManager().beginTransaction().replace(R.id.trip_info_fragment_container, routeInfo).commitAllowingStateLoss();
            }
            suppresShowRouteInfo = false;
            canShowRouteInfo = true;
        }
        return canShowRouteInfo;
    }

    public boolean Refresh() {
        // Assumes the list fragment was added in onActivityCreated; the return value tells the
        // caller whether the layout has two panes.
        RoutesListFragment routesListFragment = (RoutesListFragment) getChildFragmentManager().findFragmentById(R.id.trips_fragment_container);
        routesListFragment.Refresh();
        return dualPane;
    }
}
