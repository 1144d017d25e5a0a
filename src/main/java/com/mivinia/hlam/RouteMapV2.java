/*
 * Wraps the GoogleMap of a SupportMapFragment for route screens. The constructor fetches the map
 * once, switches off the built-in location layer, location button and zoom controls, and registers
 * this object for camera changes and map clicks. While the map is absent, every later camera call
 * does nothing and every marker or polyline call returns null. onCameraChange keeps currentCamera
 * in step with the map, and setMyLocation reads it to keep zoom, bearing and tilt when jumping
 * back to the cursor.
 */
package com.mivinia.hlam;

import android.support.v4.app.Fragment;

import com.mivinia.gpstracker.Logs;
import com.mivinia.gpstracker.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class RouteMapV2 implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener{
	
	private GoogleMap _map;
	private UiSettings _settings;
	
	/**
	 * Shared by all instances; subclasses read them when building markers, so a change applies
	 * only to markers created afterwards.
	 */
	protected static int res_icon = R.drawable.cursor;
	protected static int res_start = R.drawable.icon_start;
	protected static int res_finish = R.drawable.icon_finish;
	
	protected Fragment _fragment;
	protected Marker _cursor, _start;
	protected CameraPosition currentCamera;
	/**
	 * True while the camera should follow the cursor on each location update.
	 */
	protected boolean my_location = true;	
	
	public RouteMapV2(Fragment fragment){
		_fragment = fragment;
		_setUpMapIfNeeded();
	}
	
	/**
	 * The fragment must be a SupportMapFragment or the cast throws; if getMap returns null, _map
	 * stays null and no listeners are set.
	 */
	private void _setUpMapIfNeeded() {
		if (_map == null && _fragment != null) {
			_map = ((SupportMapFragment) _fragment).getMap();
			if (_map != null) {
				_map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				_map.setMyLocationEnabled(false);
				_map.setOnCameraChangeListener(this);
				_map.setOnMapClickListener(this);
				_settings = _map.getUiSettings();
				_settings.setMyLocationButtonEnabled(false);
				_settings.setZoomControlsEnabled(false);
			}
		}
	}
	
	// Map	
	
	public void clear(){
		if(_map != null)
			_map.clear();	
	}
	
	protected void _changeCamera(CameraUpdate update){
		_changeCamera(update, null);		
	}
	
	protected void _changeCamera(CameraUpdate update, GoogleMap.CancelableCallback callback){
		// Animates over 1100 ms; the callback may be null.
		if(_map != null)
			_map.animateCamera(update, 1100, callback);
	}
	
	protected void _changeCameraMove(CameraUpdate update){
		if(_map != null)
			_map.moveCamera(update);		
	}
	
	/**
	 * Null until the map reports a camera change or a subclass sets it.
	 */
	public CameraPosition getCameraPosition(){
		return currentCamera;
	}
	
	public void onZoomIn(){	
		_changeCamera(CameraUpdateFactory.zoomIn());		
	}
	
	public void onZoomOut(){	
		_changeCamera(CameraUpdateFactory.zoomOut());		
	}
	
	public float getZoomLevel(){
		// -1 signals that no map is available.
		return _map != null ? _map.getCameraPosition().zoom : -1;
	}
	
	public void setMapType(int maptype){
		if(_map != null) {
			_map.setMapType(maptype);
		}
	}
		
	public void setMyLocation(boolean mylocation){
		my_location = mylocation;
		
		if(my_location && _cursor != null){				
			
			// Falls back to zoom 18 with bearing and tilt 0 when no camera has been recorded yet.
			final CameraPosition camera = new CameraPosition.Builder()
			.target(_cursor.getPosition())
			.bearing(currentCamera != null ? currentCamera.bearing : 0)
			.zoom(currentCamera != null ? currentCamera.zoom : 18)
			.tilt(currentCamera != null ? currentCamera.tilt : 0)
			.build();	
		
			_changeCamera(CameraUpdateFactory.newCameraPosition(camera));
		
		}		
	}
	
	public boolean isMyLocation(){
		return my_location;
	}
	
	protected void changeCameraPosition(){
		if(currentCamera != null)
			_changeCamera(CameraUpdateFactory.newCameraPosition(currentCamera));
	}
	
	public Marker addMarker(MarkerOptions options){
		return _map != null ? _map.addMarker(options) : null;
	}	
	
	public Polyline addPolyline(PolylineOptions options){
		return _map != null ? _map.addPolyline(options) : null;
	}
	
	protected GoogleMap getMap() {
		return _map;
	}
	
	protected UiSettings getSettings(){
		return _map != null ? _map.getUiSettings() : null;
	}
	
	@Override
	public void onCameraChange(CameraPosition position) {
		currentCamera = position;
	}

	@Override
	public void onMapClick(LatLng position) {
		Logs.print("onMapClick  "+position);		
	}	
	
	/**
	 * Only markers created after this call use the new icon.
	 */
	public static void setMerkerResource(int resId){
		res_icon = resId;
	}
	
	public static void setMerkersResource(int start_resId, int finish_resId){
		res_start = start_resId;
		res_finish = finish_resId;
	}
}
