/*
 * Map that draws one stored route instead of following live tracking. It turns off live updates by
 * returning false from IsListenCurrentRoute, and it builds its map without the saved position.
 * Once the parent creates the map in onResume, the route is drawn on it. Fullscreen clicks go to
 * its own listener interface, which receives the route id; the other buttons behave as in
 * PhoneMapFragment.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.views.MapPosition;
import com.mivinia.views.RouteMapV2;

public class RouteMapFragment extends PhoneMapFragment {
	/**
	 * Has the same simple name as the parent's interface, but it is a separate type. An activity
	 * must implement this one to be told about fullscreen clicks from a route map.
	 */
	public interface OnMapFullscreenClickListener {
		public void OnMapFullscreenClick(int routeId);
	}

	public static Fragment NewInstance(final int layoutId, final int routId, final MapPosition state) {
		// For a route id of 0 or below, layoutId and state are ignored; for example,
		// NewInstance(R.layout.fragment_map_route, 0) returns a plain PhoneMapFragment on
		// R.layout.fragment_map.
		if (routId > 0) {
			final RouteMapFragment fragment = new RouteMapFragment();
			final Bundle args = new Bundle(4);
			args.putInt(ARG_LAYOUT_ID, layoutId);
			args.putInt(ARG_ROUTE_ID, routId);
			args.putParcelable(ARG_STATE_MAP, state);

			fragment.setArguments(args);
			return fragment;
		} else { // just return the default map
			return NewInstance();
		}
	}

	public static Fragment NewInstance(final int layoutId, final int routId) {
		return NewInstance(layoutId, routId, null);
	}

	private static final String ARG_ROUTE_ID = "route_id";

	public static final String TAG = "route_map_fragment";

	private int routeId;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Read before the parent's view setup, and 0 when the key is missing. With 0, onResume
		// draws no route.
		routeId = getArguments().getInt(ARG_ROUTE_ID, 0);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected boolean IsListenCurrentRoute() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs after super.onResume has created the map, so the route is drawn on the new
		// instance.
		if (routeId > 0 && map != null) {
			map.showRoute(routeId);
		}
	}

	@Override
	protected RouteMapV2 CreateMap(final Fragment fragment) {
		// Uses the constructor without a position, so mapState is never applied to route maps.
		return new RouteMapV2(fragment);
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();

		// Only fullscreen is handled here; zoom and my-position clicks fall through to the parent.
		// The analytics event is sent whether or not the activity implements the listener.
		if (id == R.id.map_fullscreen) {
			// call listener

			final Activity activity = getActivity();
			if (activity != null && activity instanceof OnMapFullscreenClickListener) {
				((OnMapFullscreenClickListener) activity).OnMapFullscreenClick(routeId);
			}
			Analytics.event("MapViewController", "FullScreen");
		} else {
			super.onClick(v);
		}
	}
}
