/*
 * Draws GPS tracks on a Google map held by a SupportMapFragment: a live track that grows with each
 * position update, and stored routes read from the local SQLite database. Each position update
 * moves a rotated marker and extends a cached polyline. While the static vedenie flag is set, each
 * update also recentres the camera with a zoom chosen from speed. Code that moves the camera sets
 * moveTime to -1 so that the next onCameraChange is absorbed, and any later camera change clears
 * vedenie. Stored routes are drawn either coloured by speed or in one colour, and gaps of 200 m or
 * more are shown in gray.
 */
package com.mivinia.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.mivinia.database.DataPoint;
import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;
import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.gpstracker.Logs;
import com.mivinia.gpstracker.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class RouteMapV2Old implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener {	
	public static long showCurrentPointTime = -1;
	/**
	 * Marker image ids are static, so every instance shares them; changing them affects only
	 * markers created afterwards.
	 */
	private static int res_icon = R.drawable.cursor;
	private static int res_start = R.drawable.icon_start;
	private static int res_finish = R.drawable.icon_finish;
	/**
	 * Static, so the follow state is shared by all instances and survives when the map view is
	 * recreated.
	 */
	private static boolean vedenie = true;
	private static float cursor_bearing = 0;
	private Marker _marker;
	private Marker _marker_start, _marker_finish;
	/**
	 * Accumulated points of the live track; once built, later redraws reuse it without querying
	 * the database again.
	 */
	private PolylineOptions lnOpt;
	private Polyline line;
	private GoogleMap _map;
	private Fragment _fragment;
	/**
	 * Corners of the last stored route's bounding box, filled by getBoundsRoute and used by
	 * showAllRoute.
	 */
	private LatLng SW, NE;
	private CameraPosition currentCamera;
	private UiSettings _settings;
	private float maxsp;
	private boolean rotateMap = true; 
	/**
	 * Scratch values for getColor, kept as fields but only meaningful inside one call.
	 */
	private int ost, gc, rc;
	/**
	 * Only init sets this, so an instance built with the fragment-only constructor never draws the
	 * live track.
	 */
	private boolean showRouteLine = false;
	private boolean curent_route = true;
	/**
	 * -1 marks a camera move started by this class; onCameraChange then sets it to 0 instead of
	 * clearing vedenie.
	 */
	private long moveTime = -1;
	private GoogleMap.CancelableCallback _zoomcallback = null;
	private float line_width = 8;
	private Location old_location;
	private LatLng oldpoint = null;
	/**
	 * Speed-to-red scale for getColor; -1 means it must be recomputed from maxsp, which _showRoute
	 * forces for each route.
	 */
	private int d = -1;


	/**
	 * Leaves currentCamera null, so setup always goes to the follow path.
	 */
	public RouteMapV2Old(Fragment fragment) {
		super();
		this._fragment = fragment;
		currentCamera = null;
		_setUpMapIfNeeded();
	}

	public RouteMapV2Old(Fragment fragment, MapPosition position) {
		super();
		this._fragment = fragment;
		// A null MapPosition is treated like having no saved camera.
		if(position==null) 	init(null);
		else 							init(position.getPosition());
	}

	public RouteMapV2Old(Fragment fragment,  CameraPosition position) {
		super();
		this._fragment = fragment;
		init(position);
	}


	private void init(CameraPosition position) {
		showRouteLine = true;
		if(position!=null){
			// A saved camera is kept only when vedenie is off; in follow mode the next position
			// update places the camera instead.
			if(! vedenie) currentCamera = position;
		}
		_setUpMapIfNeeded();
	}	

	private void _setUpMapIfNeeded() {				
		if (_map == null && _fragment!=null) {
			// The fragment must be a SupportMapFragment; getMap may return null before the map is
			// ready, which is why later map calls check _map or catch NullPointerException.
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

		// Wipes drawings from any earlier use before the live route is redrawn below.
		clear();
		if(_marker!=null) _marker.setVisible(true);


		// Restores the saved view instantly without animation; otherwise turns follow mode on,
		// which only recentres when a marker already exists.
		if(currentCamera!=null && ! vedenie) {
			_changeCameraMove(CameraUpdateFactory.newCameraPosition(currentCamera));
		} else showMyLocation();
		showCurRoute();
	}

	private void _changeCamera(CameraUpdate update) {
		_changeCamera(update, null);

	}

	private void _changeCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
		if (_map == null) return;
		// Animates over 1100 ms; the callback lets onZoomOutLong chain further steps.
		_map.animateCamera(update, 1100, callback);		
	}

	private void _changeCameraMove(CameraUpdate update) {
		if (_map == null) return;
		_map.moveCamera(update);
	}


	@Override
	public void onCameraChange(CameraPosition cam) {
		currentCamera = cam;	
		if(moveTime==-1) {
			moveTime = 0;
		} else vedenie = false;
	}

	@Override
	public void onMapClick(LatLng target) {
	}


	public CameraPosition getCameraPosition(){
		// Returns null while following, since the camera is then driven by position updates and
		// has nothing worth saving.
		return vedenie ? null : currentCamera;
	}

	public MapPosition getMapPosition(){
		return new MapPosition(vedenie, getCameraPosition());
	}

	/*
	 * public static void setMerkerResource(int resId); Изменение значка текущей точки gps трекера
	 * value: int resId - идентификатор изображения маркера
	 * return: void
	 * */	
	public static void setMerkerResource(int resId){
		res_icon = resId;
	}

	/**
	 * Only start and finish markers created after this call use the new images.
	 */
	public static void setMerkersResource(int start_resId, int finish_resId){
		res_start = start_resId;
		res_finish = finish_resId;
	}

	public void onZoomIn() {
		_changeCamera(CameraUpdateFactory.zoomIn());
	}

	public void onZoomOut() {
		_changeCamera(CameraUpdateFactory.zoomOut());
	}

	public void onZoomOutLong() {
		// The callback is created once and reused; each finished zoom-out starts another until
		// zoom drops to 2 or below, e.g. from 15 it steps to 14, 13 and on down to 2. Cancelling
		// the animation stops the chain.
		if(_zoomcallback==null) _zoomcallback = new GoogleMap.CancelableCallback() {
			@Override public void onFinish() {if(_map.getCameraPosition().zoom > 2) onZoomOutLong();}
			@Override public void onCancel() {}
		};
		_changeCamera(CameraUpdateFactory.zoomOut(),  _zoomcallback);	
	}

	public void onZoomInLong() {	
	}

	public void getZoomLevel() {
	}	

	public void setMapType(int type) {
		if (_map != null) _map.setMapType(type);
	}

	public void showMyLocation(){
		setMyLocation(true);
	}

	/**
	 * While recording, only the route line and start marker are removed, so the current-position
	 * marker, finish marker and lnOpt survive for the redraw; otherwise the whole map is cleared
	 * and the marker references are dropped.
	 */
	public void clear(){
		if(GPSTrackingService.getRecord()){
			if(line!=null)       line.remove();     
			if(_marker_start!=null) _marker_start.remove();
		} else if(_map!=null) {
			_map.clear();
			_marker = _marker_finish = null;
		}
		_marker_start = null;
	}

	@Deprecated
	public void setMyLocation(boolean tr) {
		if(vedenie!=tr) {
			vedenie = tr;
			if(tr && _marker!=null){
				CameraPosition np = new CameraPosition.Builder()
				.target(_marker.getPosition())
				.bearing(currentCamera!=null ? currentCamera.bearing : 0)
				.zoom(currentCamera!=null ? currentCamera.zoom : 18) 
				.tilt(currentCamera!=null ? currentCamera.tilt : 0) 
				.build();
				moveTime = -1;
				_changeCamera(CameraUpdateFactory.newCameraPosition(np));
			}
		}
	}

	@Deprecated
	public boolean isMyLocation(){
		return vedenie;
	}
	/*
	 * public void updateCurentPosition(Location loc); Настройка параметров текущей точки gps трекера
	 * value: Location loc - текущая точка
	 * return: void
	 * */	

	public void updateCurentPosition (Location loc){
		updateCurentPosition (loc, true);
	}


	public void updateCurentPosition (Location loc, boolean anim){
		if(loc!=null) updateCurentPosition(loc.getLatitude(), loc.getLongitude(), loc.getBearing(), loc.getSpeed(), anim);
	}

	/*
	 * public void updateCurentPosition(double lat, double lon, float br, float sp, boolean anim); Настройка параметров текущей точки gps трекера
	 * value: double lat - текущая широта
	 *        double lon - текущая долгота
	 *        float br - угол направления точки
	 *        float sp - скорость
	 *        boolean anim - анимировать перемещение камеры
	 * return: void
	 * */	

	public void updateCurentPosition(final double lat, final double lon, final float br, final float sp, boolean anim){		
		// Snapshot of vedenie taken before any camera change in this call.
		boolean tr = vedenie;		

		// Both branches store br - 360, e.g. 90 becomes -270, which points the camera the same
		// way.
		if(vedenie || rotateMap) {
			if(vedenie) cursor_bearing = br - 360;
			else  cursor_bearing = br - 360;   
		}		

		if(vedenie || tr){
			moveTime = -1;
			// Zoom is one step below getZoom, e.g. a speed of 12 gives 17 and then 16. moveTime is
			// set first so the resulting camera change keeps follow mode on.
			CameraPosition camera = new CameraPosition.Builder()
			.target(new LatLng(lat, lon))
			.bearing(cursor_bearing)
			.zoom(getZoom(sp) - 1) 
			.build();
			try{				
				if(anim) {
					_changeCamera(CameraUpdateFactory.newCameraPosition(camera));					
				} else {
					_changeCameraMove(CameraUpdateFactory.newCameraPosition(camera));
				}
			}catch (NullPointerException ex) {
				Logs.error(ex.getMessage());
			}	
		}

		// The route point is added whether or not the camera moved.
		addCurRoutePoint(lat, lon);
		try{		
			if(_marker==null) {
				// The marker is created on the first update and moved on later ones. A null _map
				// throws here and is logged by the catch below.
				_marker = _map.addMarker(new MarkerOptions()
				.position(new LatLng(lat, lon))
				.anchor(0.5f, 0.5f)
				.icon( BitmapDescriptorFactory.fromResource(res_icon)) );
			} else  _marker.setPosition(new LatLng(lat, lon));		

			// A flat marker rotates with the map, and br turns its cursor image to the heading.
			if(tr ||  rotateMap) {
				_marker.setFlat(true);
				_marker.setRotation(br);
			} else 	 _marker.setFlat(false);
		}catch(NullPointerException ex) {
			Logs.error(ex.getMessage());
		}
	}
	/*
	 * private void showCurRoute()
	 * Показываем маршрутные точки
	 * return: void
	 * */	
	private void showCurRoute(){
		// A negative route id means no route is active; an id of 0 loads nothing but still redraws
		// a cached lnOpt.
		if(RouteInfo.getID()<0 || ! showRouteLine ) return;
		if(lnOpt==null && RouteInfo.getID()>0){
			lnOpt = new PolylineOptions();
			// The database and cursor are closed only when the cursor has rows.
			SQLiteDatabase sdb = new Database(_fragment.getActivity().getBaseContext()).getReadableDatabase();     
			Cursor res = DataPoint.getPoints(sdb, RouteInfo.getID());
			if (res != null && !res.isClosed() && res.moveToFirst()) {
				if(res.getCount()>0) {
					if(_marker_start==null) 
						_marker_start  = _map.addMarker(new MarkerOptions()
						.position(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)))
						.anchor(0.0f, 1.0f)
						.icon( BitmapDescriptorFactory.fromResource(res_start)) );
				}
				do{
					lnOpt.add(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)));
				} while (res.moveToNext());
				res.close();
				sdb.close();
				lnOpt.width(7);
				lnOpt.color(Color.BLUE);
			}
		}
		// Re-adds the cached line after clear removed the previous polyline.
		if(lnOpt!=null) line = _map.addPolyline(lnOpt);
	}		

	/*
	 * private void addCurRoutePoint(double lat, double lon)
	 * Добавляем текущую точку маршрута
	 * value: double lat - текущая широта
	 *        double lon - текущая долгота
	 * return: void
	 * */	
	private void addCurRoutePoint(double lat, double lon){
		if(!showRouteLine || RouteInfo.getID()<0) return;	
		// The whole polyline is removed and redrawn from lnOpt on every point, because
		// PolylineOptions cannot change a polyline already added.
		if(line!=null) line.remove();		
		// The first live point also places the start marker, unless showCurRoute already did.
		if(lnOpt==null) {
			if(_marker_start==null){
				_marker_start  = _map.addMarker(new MarkerOptions()
				.position(new LatLng(lat, lon))
				.anchor(0.0f, 1.0f)
				.icon( BitmapDescriptorFactory.fromResource(res_start)) );
			}
			lnOpt = new PolylineOptions();			
			lnOpt.add(new LatLng(lat, lon));
			lnOpt.width(7);
			lnOpt.color(Color.BLUE);
		} else lnOpt.add(new LatLng(lat, lon));
		line = _map.addPolyline(lnOpt);
	}

	/*
	 * private float getZoom(float sp)
	 * Определяем значение зум передвижения
	 * sp - скорость передвижения (зависит от скорости передвижения)
	 * return float
	 * */		
	private float getZoom(float sp) {
		// Picks a closer zoom for lower speeds, in metres per second when the speed comes from
		// Location; e.g. 20 gives 16 and 60 gives 13.
		return sp <=10 ? 18 : sp <= 16 ? 17 : sp <= 22 ? 16 :  sp <= 28 ? 15 :  sp <= 56 ? 14 : 13;
	}

	/*
	 * public void showRoute(long rout, int color)
	 * Отображаем требуемый маршрут
	 * rout - id маршрута
	 * return: void
	 * */

	public void showRoute(long rout){
		// Without a colour, segments are coloured by speed.
		_showRoute(rout, Color.BLUE, false);
	}	

	public void showRoute(long rout, int color){		
		_showRoute(rout, color, true);
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
	 */
	public void showRoute(long rout, String color){
		_showRoute(rout, Color.parseColor(color), true);
	}

	public void showAllRoute(){
		// Needs bounds from a route already loaded by getBoundsRoute.
		if(SW==null || NE==null || _fragment==null) return;
		final View mapView = ((SupportMapFragment) _fragment).getView();
		if (mapView.getViewTreeObserver().isAlive()) {
			// newLatLngBounds needs a map with a size, so the camera move waits for the next
			// layout pass. The listener removes itself so it runs once, using the removal method
			// that fits the SDK level.
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(
					new ViewTreeObserver.OnGlobalLayoutListener() {
						@SuppressLint("NewApi")
						@Override
						public void onGlobalLayout() {							
							LatLngBounds bounds = new LatLngBounds.Builder().include(SW).include(NE).build();
							if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)  mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							else             mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							// 20 px of padding keeps the route away from the map edge.
							_changeCameraMove(CameraUpdateFactory.newLatLngBounds(bounds, 20));
						}
					});
		}
	}

	private void _showRoute(long rout, final int color, boolean mono){
		clear();
		// The live marker is hidden rather than removed, so a later setup can show it again.
		if(_marker!=null) _marker.setVisible(false);
		SQLiteDatabase sdb = new Database(_fragment.getActivity().getBaseContext()).getReadableDatabase();
		getBoundsRoute(sdb, rout);
		showAllRoute();
		// The maximum speed is read only for speed colouring, where getColor scales by it.
		if(!mono) maxsp = DataPoint.getMaxSpeed(sdb, rout);
		// Resetting these prevents the new route from joining the last point of the previous one
		// and makes getColor rebuild its scale.
		d = -1;
		oldpoint = null;
		Cursor res = DataPoint.getPoints(sdb, rout);      
		if(mono) _routeLineColor(res, color);
		else  _routeLine(res);
		sdb.close();
	}

	/*
	 * private void _routeLine(Cursor cur)
	 * Формируем маршрутную линию, окрашиваем согласно скорости
	 * cur - указатель в БД на записи точек маршрута
	 * return: void
	 * */
	private void _routeLine(Cursor cur){
		PolylineOptions pl;
		if(cur!=null && !cur.isClosed() && cur.moveToFirst()){
			if(_marker_start==null) 
				_marker_start  = _map.addMarker(new MarkerOptions()
			.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
					.anchor(0.0f, 1.0f)
			.icon( BitmapDescriptorFactory.fromResource(res_start)) );			
			do{
				// The first row only records its point; each later row draws one two-point segment
				// from the previous point.
				if(oldpoint!=null){
					pl = new PolylineOptions();		
					pl.add(oldpoint);
					pl.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					// distanceTo is in metres: a jump of more than 200 m is drawn gray, otherwise
					// the colour comes from this point's speed.
					if(old_location.distanceTo(DataPoint.convertLocation(cur))>200) pl.color(Color.GRAY);
					else pl.color(getColor(DataPoint.getSpeed(cur))); 
					pl.width(8);
					_map.addPolyline(pl);
				}
				oldpoint = new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur));
				old_location = DataPoint.convertLocation(cur);
				// The finish marker goes on the last row.
				if(cur.isLast() && _marker_finish==null) 
					_marker_finish  = _map.addMarker(new MarkerOptions()
				.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
						.anchor(0.0f, 1.0f)
				.icon( BitmapDescriptorFactory.fromResource(res_finish)) );
			} while (cur.moveToNext());
		}
		cur.close();
	}


	/*
	 * private void _routeLineColor(Cursor cur, int clr)
	 * Формируем маршрутную линию одним цветом
	 * cur - указатель в БД на записи точек маршрута
	 * clr - цвет линии
	 * return: void
	 * */
	private void _routeLineColor(Cursor cur, int clr){
		PolylineOptions line = new PolylineOptions();
		if(cur!=null && !cur.isClosed() && cur.moveToFirst()){	
			if(_marker_start==null) 
				_marker_start  = _map.addMarker(new MarkerOptions()
			.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
					.anchor(0.0f, 1.0f)
			.icon( BitmapDescriptorFactory.fromResource(res_start)) );
			// Seeding with the first point makes its distance 0, so it starts the first segment.
			old_location = DataPoint.convertLocation(cur);
			do{
				if(old_location!=null) {
					if(old_location.distanceTo(DataPoint.convertLocation(cur))<200) {
						line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					} else {
						// A jump of 200 m or more ends the current segment in the route colour,
						// draws a gray link across the gap, and starts a new segment at this
						// point.
						line.width(line_width);
						line.color(clr);
						_map.addPolyline(line);
						PolylineOptions line1 = new PolylineOptions();
						line1.add(new LatLng(old_location.getLatitude(), old_location.getLongitude()));
						line1.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
						line1.width(line_width);
						line1.color(Color.GRAY);
						_map.addPolyline(line1);		
						line = new PolylineOptions();
						line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					}
				}
				old_location = DataPoint.convertLocation(cur);
				line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
				if(cur.isLast() && _marker_finish==null) 
					_marker_finish  = _map.addMarker(new MarkerOptions()
				.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
						.anchor(0.0f, 1.0f)
				.icon( BitmapDescriptorFactory.fromResource(res_finish)) );
			}while (cur.moveToNext());
		}
		// The last open segment is always drawn, even when the cursor had no rows.
		if(cur!=null && !cur.isClosed()) cur.close();
		line.width(line_width);
		line.color(clr);
		_map.addPolyline(line);
	}


	/*
	 * private void getBoundsRoute(SQLiteDatabase _db, long rout)
	 * Устанавливаем рамки маршрута точки
	 * _db - база данных
	 * rout - id маршрута
	 * return: void
	 * */	
	private void getBoundsRoute(SQLiteDatabase _db, long rout) {	
		// Column 0 and 1 give the south-west and north-east latitudes, 2 and 3 their longitudes.
		// With no row, SW and NE keep the previous route's values.
		Cursor res = DataPoint.getBounds(_db, rout);
		if (res!=null && !res.isClosed() && res.moveToFirst() ) {
			SW = new LatLng (DataPoint.getDoubleValue(res, 0), DataPoint.getDoubleValue(res, 2));
			NE = new LatLng (DataPoint.getDoubleValue(res, 1), DataPoint.getDoubleValue(res, 3));
		}
		if(res!=null && !res.isClosed()) res.close();
	}
	/*
	 * private int getColor(float speed)
	 * Определяем цвет по значению скорости
	 * speed - значение скорости
	 * return int
	 * */	
	private int getColor(float speed) {
		// The scale is fixed once per route so that maxsp maps to about 512, e.g. maxsp 20 gives d
		// = 26. Above 1024 the rounding gives 0 and every segment is green.
		if(d==-1){
			if(maxsp>0) d = Math.round(512 / maxsp) ;
			else d=0;
		}
		gc = 255;	
		rc = Math.round(d * speed);
		ost = rc; 
		// Red rises until 255 and then green falls by the overflow. With d = 26, a speed of 5
		// gives (130, 255, 0), 15 gives (255, 120, 0), and 20 gives (255, 0, 0).
		if(rc > 255){ 
			rc = 255; 
			gc = Math.max(0, gc - (ost - 255));
		}	
		return Color.rgb(rc, gc, 0);
	} 
}
