/*
 * Feeds the saved-routes list to a CursorLoader by overriding its query step, so the Cursor comes
 * from a fresh Storage on the loader's background thread.
 */
package com.mivinia.speedtracker.background;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import com.mivinia.speedtracker.tracking.Storage;

public class RoutesLoader extends CursorLoader {

	public RoutesLoader(Context context) {
		super(context);
	}

	@Override
	public Cursor loadInBackground() {
		Storage storage = new Storage(getContext());
		return storage.GetSavedRoutesList();
	}

}
