/*
 * Produces the overall Statistics as a loader result; each loadInBackground call builds a new
 * Storage from the loader's context and asks it for them.
 */
package com.mivinia.speedtracker.background;

import android.content.Context;

import com.mivinia.speedtracker.tracking.Statistics;
import com.mivinia.speedtracker.tracking.Storage;

public class StatisticsLoader extends FixedAsyncTaskLoader<Statistics> {

	public StatisticsLoader(Context context) {
		super(context);
	}

	@Override
	public Statistics loadInBackground() {
		Storage storage = new Storage(getContext());
		return storage.GetStatistics();
	}

}
