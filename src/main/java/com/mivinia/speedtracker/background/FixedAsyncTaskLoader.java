/*
 * Caches the last result: deliverResult stores it and passes it on only while started,
 * onStartLoading replays the cache and loads again only when there is none or content changed, and
 * onReset cancels loading and clears it.
 */
package com.mivinia.speedtracker.background;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * AsyncTaskLoader that loads when started and keeps its result until reset.
 */
public abstract class FixedAsyncTaskLoader<T> extends AsyncTaskLoader<T> {

	private T result;

	public FixedAsyncTaskLoader(Context context) {
		super(context);
	}

	@Override
	public void deliverResult(T data) {
		result = data;
		if (isStarted()) {
			super.deliverResult(data);
		}
	}

	@Override
	protected void onStartLoading() {
		if (result != null) {
			deliverResult(result);
		}
		if (takeContentChanged() || result == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		onStopLoading();
		result = null;
	}
}
