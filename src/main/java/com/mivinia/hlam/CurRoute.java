/*
 * Drives a live tracking map with a cursor marker for the latest fix, a start marker and a blue
 * polyline for the route being recorded. The constructors create the three overlays hidden, place
 * the camera, then load the stored points of the route whose RouteInfo id is positive into the
 * shared points list. Each location update goes through updateCurentPosition. It re-centres the
 * camera while following, moves the cursor and, once startRecord has run, appends the fix to the
 * same list the polyline draws.
 */
package com.mivinia.hlam;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.support.v4.app.Fragment;

import com.mivinia.database.DataPoint;
import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;
import com.mivinia.gpstracker.Logs;
import com.mivinia.views.MapPosition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class CurRoute extends RouteMapV2{
	private boolean rotateMap = true;
	/**
	 * When true, neither startRecord nor addPointOnMap nor showOldPoints touches the route line.
	 */
	private boolean hideCurRouteLine = false;
	private boolean record = false;
	private Polyline _route;
	/**
	 * Flag read by onCameraChange: -1 marks a camera move made here, so the next camera change is
	 * absorbed instead of ending follow mode.
	 */
	private long moveTime = -1;
	private float cursor_bearing = 0;
	/**
	 * Stored points are loaded first and live fixes are appended after them; the polyline is reset
	 * from the whole list on each change.
	 */
	private List<LatLng> points = new ArrayList<LatLng>();
	

	public CurRoute(Fragment fragment, MapPosition mp) {
		super(fragment);
		initMarkers();		
				
		// Restores both the follow flag and the saved camera; with no saved state the map follows
		// the cursor.
		if(mp != null) {
			my_location = mp.getTrigger();
			initPosition(mp.getPosition());
		}
		else {
			my_location = true; 
			initPosition(null);			
		}
	}
	
	public CurRoute(Fragment fragment, CameraPosition cpos) {
		super(fragment);
		initMarkers();	
		initPosition(cpos);
		
	}
	
	private void initMarkers() {
		final LatLng position = new LatLng(0,0);
		
		if(_cursor == null) {
			_cursor = addMarker(new MarkerOptions()
				.position(position)
				.anchor(0.5f, 0.5f)
				.icon(BitmapDescriptorFactory.fromResource(res_icon)));
		}
		
		if(_start == null) {
			_start = addMarker(new MarkerOptions()
				.position(position)
				.anchor(0.0f, 1.0f)
				.icon(BitmapDescriptorFactory.fromResource(res_start)));
		}
		
		if(_route == null) {
			_route = addPolyline(new PolylineOptions()
			.width(7)
			.color(Color.BLUE));
		}
		
		// Markers start at 0,0 and stay hidden until a real fix or a stored point gives them a
		// position.
		_cursor.setVisible(false);
		_start.setVisible(false);
		_route.setVisible(false);
		
	}
	
	private void initPosition(CameraPosition cpos) {						
		// Following takes priority, so a restored camera is applied only when follow mode is off.
		if(cpos == null || isMyLocation()) showCurPosition();
		else _changeCamera(CameraUpdateFactory.newCameraPosition(cpos));
		showOldPoints();
		
	}
	
	public void showCurPosition() {
		if(isMyLocation()) {
			if(_cursor != null && _cursor.isVisible()) {
				// Setting -1 before animating stops the resulting camera change from switching
				// follow mode off.
				moveTime = -1;
				changeCameraPosition();
			}
		}
		else {
			moveTime = -1;
			setMyLocation(true);
		}
		
	}
	
	public void startRecord() {
		if(!hideCurRouteLine) {
			record = true;
			// With no visible cursor there is no fix yet; addPointOnMap then places the start
			// marker once two points exist.
			if(_cursor != null && _cursor.isVisible()) {
				_start.setPosition(_cursor.getPosition());
				_start.setVisible(true);
				_route.setVisible(true);
			}			
		}		
	}
	
	/**
	 * Unlike the base clear, keeps the overlays on the map and only stops recording and empties
	 * the line.
	 */
	public void clear() {
		record = false;
		points.clear();
		if(_start != null) 
			_start.setVisible(false);
		if(_route != null) {
			_route.setPoints(points);
			_route.setVisible(false);
		}
	}
	
	public MapPosition getMapPosition() {
		return new MapPosition(my_location, getCameraPosition());
	}
		
	// Map
	@Override
	public void onCameraChange(CameraPosition position) {
		super.onCameraChange(position);
		// For example, after an update sets -1, the first change only resets it to 0; a later
		// change, such as a user pan, ends follow mode.
		if(moveTime == -1) moveTime = 0;
		else my_location = false;		
	}
	
	// Location	
	public void updateCurentPosition(Location location){
		updateCurentPosition(location, true);
	}
	
	public void updateCurentPosition(Location location, boolean animate){
		if(location != null)
			updateCurentPosition(
					location.getLatitude(),
					location.getLongitude(),
					location.getBearing(),
					location.getSpeed(),
					animate);
	}
	
	public void updateCurentPosition(double latitude,
			double longitude,
			float bearing,
			float speed,
			boolean animate){
		
		final boolean fmyLocation = my_location;
		
		if(fmyLocation || rotateMap){
			// Subtracting 360 keeps the same heading, so bearing 90 becomes -270.
			cursor_bearing = bearing - 360;
		}
		
		if(fmyLocation){
			moveTime = -1;
			
			// Zoom comes from speed, one level further out; 12 m/s gives 17, so the camera uses
			// 16.
			currentCamera = new CameraPosition.Builder()
			.target(new LatLng(latitude,longitude))
			.bearing(cursor_bearing)
			.zoom(getZoom(speed)-1f)
			.build();
		
			try{			
				if(animate)
					_changeCamera(CameraUpdateFactory.newCameraPosition(currentCamera));
				else
					_changeCameraMove(CameraUpdateFactory.newCameraPosition(currentCamera));
			}catch(NullPointerException e){				
				Logs.error(e.getMessage());
			}
		}	
		
		try{
			if(_cursor != null){				
				_cursor.setPosition(new LatLng(latitude, longitude));		
			}
			
			if(!_cursor.isVisible()) 
				_cursor.setVisible(true);
			
			// The cursor lies flat and turns to the bearing while following or rotating; otherwise
			// it is drawn facing the screen.
			if(!fmyLocation && !rotateMap)
				_cursor.setFlat(false);
			else{
				_cursor.setFlat(true);					
				_cursor.setRotation(bearing);
			}	
		}catch(NullPointerException e){			
			Logs.error(e.getMessage());
		}	
		
		addPointOnMap(latitude,longitude);
			
	}
	
	private void addPointOnMap(double latitude, double longitude){
		
		// Points are kept only while recording a route with a positive id and with the line not
		// hidden.
		if(!hideCurRouteLine && record && RouteInfo.getID() > 0){
			
			if(_cursor != null && !_cursor.isVisible()) 
				_cursor.setVisible(true);
			
			points.add(new LatLng(latitude, longitude));
			_route.setPoints(points);
						
			if(!_route.isVisible())			
				_route.setVisible(true);				
			
			// The start marker waits for a second point, then sits on the first one.
			if(points.size() > 1){
				if(!_start.isVisible()){
					_start.setPosition(points.get(0));
					_start.setVisible(true);
				}
			}
		}		
		
	}
	
	private void showOldPoints(){
		
		if(!hideCurRouteLine && RouteInfo.getID() > 0){
			// A new database helper is opened on each call and closed below once the points are
			// read.
			final SQLiteDatabase sdb = new Database(_fragment.getActivity().getBaseContext()).getReadableDatabase();
			final Cursor res = DataPoint.getPoints(sdb, RouteInfo.getID());
			
			if(res != null && !res.isClosed() && res.getCount() > 0){
				
				res.moveToFirst();
				
				do{
					points.add(new LatLng(
						DataPoint.getLatitude(res), 
						DataPoint.getLongitude(res)));					
					
				}while (res.moveToNext());
				
				_route.setPoints(points);				
				
				if(points.size() > 0){
					_start.setPosition(points.get(0));
					_start.setVisible(true);					
					_route.setVisible(true);
				}					
			}
			res.close();
			sdb.close();
		}	
		
	}
	
	/**
	 * Speed is in m/s, and faster movement zooms out, from 18 at 10 or less down to 13 above 56.
	 */
	private float getZoom(float speed){
		float zoom = 16;
		
		if(speed <= 10) zoom = 18;
		else if(speed <= 16) zoom = 17;
		else if(speed <= 22) zoom = 16;
		else if(speed <= 28) zoom = 15;
		else if(speed <= 56) zoom = 14;
		else zoom = 13;
		
		return zoom;
	}
}
