/*
 * Displays a stored route's data as a graph. The route id comes from the arguments and is read in
 * onActivityCreated. The graph is loaded on every onResume, using the speed unit set statically on
 * GraphView while the view is created.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.util.SpeedConverter;
import com.mivinia.views.GraphView;

/**
 * A fragment representing graph of the route
 */
public class RouteGraphFragment extends Fragment {

	public static RouteGraphFragment NewInstance(final int routeId) {
		final RouteGraphFragment fragment = new RouteGraphFragment();

		final Bundle args = new Bundle(2);
		args.putInt(ARG_ROUTE_ID, routeId);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Must match the key the caller uses; RouteFullInfoFragment passes the id only through
	 * NewInstance.
	 */
	private static final String ARG_ROUTE_ID = "route_id";

	public static final String TAG = "route_graph_fragment";

	private GraphView graph;

	private int routeId;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_route_graph, container, false);

		graph = (GraphView) rootView.findViewById(R.id.graph);

		final Activity activity = getActivity();

		if (activity != null) {

			// set units displayed on the graph
			final SpeedUnit unit = Settings.GetInstance(activity).getSpeedUnit();
			// The unit label and conversion factor are static on GraphView, so they apply to every
			// graph, not just this one.
			GraphView.setUnit(activity.getString(SpeedUnit.GetName(unit)), SpeedConverter.GetFactor(unit));

			// we don't need a title of the graph
			if (graph != null) {
				graph.setTitle(null);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Read here so the value is set before onResume uses it.
		routeId = getArguments().getInt(ARG_ROUTE_ID);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The data is reloaded on each resume. This assumes the layout provided a GraphView,
		// because graph is used without a null check.
		graph.showRouteData(routeId);
	}
}
