/*
 * Full route details screen: the inherited trip computer values plus a speed graph and a route
 * map, each hosted as a child fragment for the inherited routeId. Only the layout, the child
 * fragments, the options menu and the rename handling are changed here.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;

import com.mivinia.speedtracker.R;

public class RouteFullInfoFragment extends RouteTripComputerFragment {

	/**
	 * Stored under "route_id", the same key RouteGraphFragment and RouteMapFragment use for their
	 * arguments.
	 */
	public static RouteFullInfoFragment NewInstance(final int routId) {
		final RouteFullInfoFragment fragment = new RouteFullInfoFragment();
		final Bundle args = new Bundle(2);
		args.putInt("route_id", routId);
		fragment.setArguments(args);
		return fragment;
	}

	public RouteFullInfoFragment() {
		LAYOUT_ID = R.layout.fragment_route_full_info;
	}

	/**
	 * Left empty so that this fragment adds no menu items of its own.
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		// menu will be managed by the parent activity
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final FragmentManager fm = getChildFragmentManager();

		// graph in the fragment
		if (fm.findFragmentById(R.id.route_graph_container) == null) {
			final RouteGraphFragment fragment = RouteGraphFragment.NewInstance(routeId);
			fm.beginTransaction().replace(R.id.route_graph_container, fragment, RouteGraphFragment.TAG)
					.commitAllowingStateLoss();
		}

		// map in the fragment
		if (fm.findFragmentById(R.id.route_map_container) == null) {
			// If routeId is not positive, RouteMapFragment returns a plain live map on the default
			// layout instead of a route map.
			final Fragment fragment = RouteMapFragment.NewInstance(
					R.layout.fragment_map_route, routeId);
			fm.beginTransaction().replace(R.id.route_map_container, fragment, RouteMapFragment.TAG)
					.commitAllowingStateLoss();
		}
	}

	@Override
	public void OnRouteRenamed(final int routeId, final String newName) {
		super.OnRouteRenamed(routeId, newName);
		// After the parent has processed the rename, ConfirmRename is called.
		ConfirmRename();
	}
}
