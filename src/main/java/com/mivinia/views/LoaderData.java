/*
 * Streams a route's stored points on a background thread, converting each cursor row to a Location
 * and publishing it, so the map and graph listeners receive the points on the UI thread in stored
 * order. getRouteData supplies the database and route id and starts the task, which AsyncTask
 * allows only once per instance.
 */
package com.mivinia.views;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.AsyncTask;

import com.mivinia.database.DataPoint;

public class LoaderData extends AsyncTask<Void, Location, Void> {
	private SQLiteDatabase sdb;
	private long id = -1;
	private Cursor res;
	/**
	 * Set in onPreExecute and cleared when the loop ends, on completion or on cancellation;
	 * isRunning reports it.
	 */
	private boolean _run = false;
	
	protected interface UpdateGraphListener {
		public void onUpdateGraph(Location loc);
	}
	
	protected interface UpdateMapListener {
		public void onUpdateMapView(Location loc);
	}
	private UpdateMapListener _mapListener;
	private UpdateGraphListener _graphListener;
	
	public void setMapListener(UpdateMapListener val) {
		_mapListener = val;
	}
	
	public void setGraphListener(UpdateGraphListener val) {
		_graphListener = val;
	}

	public boolean isRunning() {
		return _run;
	}
		
	public void getRouteData(SQLiteDatabase base, long val) {
		sdb = base;
		id = val;
		super.execute();
	}	
	
	@Override
	protected void onPreExecute() {
		_run = true;
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		res = DataPoint.getPoints(sdb, id);
		if (res!=null && !res.isClosed() && res.moveToFirst()) {
			do {
				try {
					publishProgress(DataPoint.convertLocation(res));					
					// Stops after the last row, if the cursor was closed, or once the task is
					// cancelled; any exception during conversion also ends the loop.
					if (!res.moveToNext() || res.isClosed() || isCancelled()) break;
				} catch (Exception e) {
					break;
				}
			} while (_run);
			
			if (res!=null && !res.isClosed()) res.close();		
			_run = false;
		}		
		return null;
	}
	
	@Override
	protected void onProgressUpdate(Location ... values) {
		if (values != null && values.length > 0) {
			if (_mapListener != null)
				_mapListener.onUpdateMapView(values[0]);
			if (_graphListener != null)
				_graphListener.onUpdateGraph(values[0]);
		}
	}
	
	@Override
	protected void onPostExecute(Void result) {
		if (res!=null) res.close();
		// Listeners are dropped at the end so the task holds no reference to them and sends no
		// further updates; the database passed in is not closed here.
		_mapListener = null;
		_graphListener = null;	
		_run = false;
		super.onPostExecute(result);
	}
	
	@Override
	protected void onCancelled() {
		_mapListener = null;
		_graphListener = null;	
		_run = false;
		super.onCancelled();
		if (res!=null) res.close();
	}
}
