/*
 * Supplies one saved route's data as a loader result: each loadInBackground call opens a new
 * Storage and fetches the route whose id was fixed at construction.
 */
package com.mivinia.speedtracker.background;

import android.content.Context;

import com.mivinia.speedtracker.tracking.RouteData;
import com.mivinia.speedtracker.tracking.Storage;

public class RouteInfoLoader extends FixedAsyncTaskLoader<RouteData> {
	
	final private int routeId;

	public RouteInfoLoader(Context context, int id) {
		super(context);
		routeId = id;
	}

	@Override
	public RouteData loadInBackground() {
		Storage storage = new Storage(getContext());
		return storage.GetSavedRouteData(getContext(), routeId);
	}

}
