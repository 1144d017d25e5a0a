/*
 * Draws GPS routes on a Google Maps fragment: either a stored route read from SQLite and colored
 * by speed, or the route being recorded now, with start, finish and cursor markers. The
 * constructor taking a MapPosition sets up live tracking by rebuilding the markers, restoring the
 * camera or centering on the cursor, and loading points already recorded. The fragment-only
 * constructor clears the map for history viewing; showRoute then reads bounds and endpoints and
 * hands the point data to a shared LoaderData, whose callbacks arrive at onUpdateMapView. Live
 * fixes enter through updateCurentPosition, which moves the cursor, steers the camera in follow
 * mode and extends the route line. onCameraChange switches follow mode off when the camera drifts
 * away from the cursor. Markers, the route line and the loader are static, so every instance
 * removes the previous objects before adding its own.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the camera-change and map-click listeners so _initMap can register this instance with
 * the map, and the loader's map listener so stored points can be pushed in.
 */
public class RouteMapV2 implements GoogleMap.OnCameraChangeListener, GoogleMap.OnMapClickListener, LoaderData.UpdateMapListener {
	
	
	/**
	 * меняет изображение значка курсора
	 */
	private static int res_icon = R.drawable.cursor;
	/**
	 * The cursor icon is read only when _initMarkers adds the cursor, so a new value shows from
	 * the next rebuild onward.
	 */
	public static void setMerkerResource(int resId){res_icon = resId;}
	/**
	 * меняет изображение значков старта и финиша
	 */
	private static int res_start = R.drawable.icon_start;
	private static int res_finish = R.drawable.icon_finish;
	/**
	 * The start and finish icons are read only when those markers are created, so existing markers
	 * keep their old icons.
	 */
	public static void setMerkersResource(int start_resId, int finish_resId){
		res_start = start_resId;
		res_finish = finish_resId;
	}
	
	/**
	 * поворачивать курсором
	 */	
	private boolean rotateMap = false;	
	/**
	 * скрыть текущий маршрут
	 */
	private boolean hideCurRouteLine = false;
	/**
	 * автоматический зум при движении
	 */
	private boolean autoZoomItMove = false;
	/**
	 * 	режим по центру (если false, то просто показывать курсор)
	 */
	private boolean vedenie = true;
	/**
	 * зум приближение
	 */
	private float zoom = 2;
	
	/**
	 * _finish belongs to the instance, while _start and _cursor are static and outlive it. Each
	 * initializer removes the old marker before adding a new one, and _initMarkers copies the old
	 * cursor's position and visibility.
	 */
	private Marker _finish; 
	private static Marker _start;
	private static Marker _cursor;
	/**
	 * Changed only while rotateMap is set, as bearing minus 360. For example 90 becomes -270,
	 * which points the same way. Otherwise it stays 0 and the follow camera faces north.
	 */
	private float cursor_bearing = 0; 
	private GoogleMap _map;
	private Fragment _fragment;
	
	private UiSettings _settings;
	
	/**
	 * Filled by _getBoundsRoute; showTotalRoute does nothing until both corners exist.
	 */
	private LatLng NE, SW;
	/**
	 * Highest speed of the shown route, loaded only for speed-colored drawing; _getColor derives
	 * its scale from it.
	 */
	private float maxsp;  
		
	/**
	 * Last point drawn by _routeLine. It is kept between calls, so the next batch is joined to the
	 * previous one.
	 */
	private LatLng oldpoint = null;
	private CameraPosition currentCamera;
	/**
	 * Previous location shared by _routeLine, _routeLineColor and addPoint. It decides whether a
	 * step is drawn gray (over 200 m) or in color.
	 */
	private Location old_location;
	
	/**
	 * d is the color scale of _getColor, where -1 means it must be recomputed from maxsp. rc, gc
	 * and ost are scratch values for the color being built.
	 */
	private int d = -1, rc, gc, ost; 	
	/**
	 * Line of the route being recorded. It is rebuilt from the whole points list on each update
	 * through setPoints.
	 */
	private static Polyline _route;
	/**
	 * Points of the current recording: stored points first, from showOldPoints, then live fixes
	 * from addPointOnMap.
	 */
	private List<LatLng> points = new ArrayList<LatLng>();
	/**
	 * указатель движения(скрола) на карте
	 */
	
	private double delta = 0.0004;
	/**
	 * Stays -1 until the first camera change or follow update. While it is -1, onCameraChange
	 * skips the drift check, so the first camera move cannot cancel follow mode.
	 */
	private long moveTime = -1; 
	/**
	 * время обновления позиции курcора
	 */
	public static long showCurrentPointTime = -1;
	/**
	 * ширина линии маршрута
	 */
	private static float line_width = 8.0f;
	
	/**
	 * Shared by all instances. The history constructor cancels a still-running loader and drops
	 * it, so _showRoute builds a fresh one.
	 */
	private static LoaderData load;
	
	/**
	 * колбэк зумирования
	 */
	private GoogleMap.CancelableCallback _zoomcallback = null;
	/**
	 * Создает карту
	 * @param fragment
	 * @param position проинициализировать карту
	 */
	public RouteMapV2(Fragment fragment, MapPosition position) {
		// _initMap must run first, because every later step works on _map. _initMarkers
		// dereferences _map directly, which is why it sits inside the try.
		this._fragment = fragment;
		_initMap();			
		_clearCurMap();						
		try{
		    _initMarkers();
			if(position != null){
				System.out.println(position.toString());
				// Restores the saved follow mode before the camera is set, since
				// _initCameraPosition consults it through isMyLocation.
				vedenie = position.getTrigger();
				_initCameraPosition(position.getPosition());
			}else {
				vedenie = true;
				_initCameraPosition(null);
			}			
		}catch(Exception e){}
	}
	/**
	 * Создает карту
	 * @param fragment
	 */
	public RouteMapV2(Fragment fragment) {
		// History mode: a loader left running is cancelled and dropped before the map is cleared.
		this._fragment = fragment;
		_initMap();
		if(load != null){
			if(load.isRunning() && !load.isCancelled()) load.onCancelled();
			load = null;
		}
		// Clears every map object, then adds hidden start and finish markers for _showRoute to
		// place.
		_clearMap();
		_initMarkersHistory();
	}	
	
	/***
	 * Показать маршрут
	 * @param id указатель маршрута
	 */
	public void showRoute(long id){
		// Color 0 with mono false makes _showRoute load the route's maximum speed for the speed
		// gradient.
		_showRoute(id, 0, false);
	}
	
	/***
	 * Показать в цвете маршрут
	 * @param id указатель маршрута
	 * @param color цвет маршрута
	 */
	public void showRoute(long id, int color){
	    _showRoute(id, color, true);
	}
	
	/***
	 * Показать в цвете маршрут
	 * @param id указатель маршрута
	 * @param color цвет маршрута
	 */	
	public void showRoute(long id, String color){
	    // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
	    // for ones it cannot parse.
	    _showRoute(id, Color.parseColor(color), true);
	}
	
	/**
	 * Показать весь маршрут в рамке карты
	 */
	public void showTotalRoute(){
		// The camera fit waits for the next global layout, because newLatLngBounds needs the map
		// view to have a size. The listener removes itself first, so it fires only once, and it
		// pads the bounds by 20 pixels.
		if (SW != null && NE != null && _fragment != null) {			
	   	View view = ((SupportMapFragment) _fragment).getView();
	    if (view.getViewTreeObserver().isAlive()) {
	    	view.getViewTreeObserver().addOnGlobalLayoutListener(
	    			new ViewTreeObserver.OnGlobalLayoutListener() {
		        @SuppressLint("NewApi")
		        @Override
		         // We check which build version we are using.
		         public void onGlobalLayout() {
		            LatLngBounds bounds = new LatLngBounds.Builder().include(SW).include(NE).build();
		            // Before API 16 the removal method had the older removeGlobalOnLayoutListener
		            // name.
		            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
		            	view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		            } else {
		            	view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		            }
		            _changeCameraMove(CameraUpdateFactory.newLatLngBounds(bounds, 20));
		         }
		    });
	    }
	  }		 
	}
	
	/**
	 * Проинициализировать карту
	 */
	private void _initMap(){
		// Runs its setup once. If getMap returns null, _map stays null and the methods that check
		// _map do nothing. Otherwise it registers this instance for camera and click events and
		// hides the my-location and zoom buttons.
		if(_map == null) {
		  if(_fragment != null) {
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
	}
	
	/**
	 * История маршрутов.
	 * Проинициализировать маркеры (начало)
	 */
	private void _initMarkersHistory() {
		if(_map != null) {
			// Both markers start hidden at (0,0) until _showRoute gives them real positions.
			// anchor(0, 1) pins the icon's bottom-left corner to the point. _start is always
			// recreated, but an existing _finish is reused.
			LatLng positionCursor = new LatLng(0, 0);
			if(_start != null) _start.remove();
			_start = _map.addMarker(new MarkerOptions().position(positionCursor).anchor(0, 1).icon(BitmapDescriptorFactory.fromResource(res_start)));
			_start.setVisible(false);
			
			if(_finish == null) _finish = _map.addMarker(new MarkerOptions().position(positionCursor).anchor(0, 1).icon(BitmapDescriptorFactory.fromResource(res_finish)));
			_finish.setVisible(false);
		}
	}			
	/**
	 * Показать маршрут
	 * @param id указатель маршрута
	 * @param color цвет маршрута
	 * @param mono рисовать одним цветом
	 */
	private void _showRoute(final long id, final int color, final boolean mono){		
		// Bounds are read before showTotalRoute so SW and NE are current. d is reset so _getColor
		// rescales to this route's maximum speed. The endpoint markers are positioned only while
		// hidden, so once shown they keep their place.
		SQLiteDatabase _db = (new Database(_fragment.getActivity().getBaseContext())).getReadableDatabase();
		// находим границы маршрута
		_getBoundsRoute(_db, id);
		// показать весь маршрут
		showTotalRoute();				
		if(!mono)maxsp = DataPoint.getMaxSpeed(_db, id);
		d = -1;
		Cursor res = null;  
	    res = DataPoint.getFinishPoint(_db, id);
	    if(res != null && !res.isClosed() && res.moveToFirst()) {
	    	if(_finish != null && !_finish.isVisible()) {
			   _finish.setPosition(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)));
	           _finish.setVisible(true);
		   }
	    }	    
	    if(res != null && !res.isClosed()) res.close();
	    res = DataPoint.getStartPoint(_db, id);
	    if(res != null && !res.isClosed() && res.moveToFirst()) {
	    	if(_start != null && !_start.isVisible()) {
			   _start.setPosition(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)));
	           _start.setVisible(true);
		    }
	    }
	    if(res != null && !res.isClosed()) res.close();
		// The loader is created once and reused. This instance registers as its listener before
		// requesting the points of id.
		if(load == null) load = new LoaderData();	
		if(load != null){
			load.setMapListener(this);		 
			load.getRouteData(_db, id);	
		}
	}
	/**
	 * отрисовка маршрута по точкам
	 * @param cur
	 */
	private void _routeLine(Cursor cur){
		// Each pair of consecutive points becomes its own two-point polyline, so every segment can
		// have its own color. A step longer than 200 m is drawn gray; shorter ones get the speed
		// color of the newer point.
		if(cur != null && !cur.isClosed() && cur.moveToFirst()){			
		    do {
		       if(oldpoint != null) {			            			            	
       	    	  PolylineOptions pl = new PolylineOptions();
                  pl.add(oldpoint);
                  pl.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
                  // old_location is set together with oldpoint at the end of each pass, so it is
                  // the same previous point.
                  if(old_location.distanceTo(DataPoint.convertLocation(cur)) > 200){
               	       pl.color(Color.GRAY);
                  }else {
                       pl.color(_getColor(DataPoint.getSpeed(cur)));
                  }
                  pl.width(line_width);
             	  _map.addPolyline(pl); 	             	                
		       }
		       oldpoint = new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur));
               old_location = DataPoint.convertLocation(cur);
		    } while(cur.moveToNext());
		}
		cur.close();
	}
	/**
	 * отрисовка маршрута по точкам однотонным цветом
	 * @param cur
	 * @param clr
	 */
	private void _routeLineColor(Cursor cur, int clr){
		// Consecutive points closer than 200 m go into one polyline in clr. On a larger jump, the
		// line so far is drawn, a gray segment bridges the gap, and a new line starts. Example: A,
		// then B 50 m on, then C 300 m past B gives A–B in clr, B–C gray, and a new line from C.
		// The last line is drawn after the loop.
		PolylineOptions line = new PolylineOptions();
		if(cur != null && !cur.isClosed() && cur.moveToFirst()){
			old_location = DataPoint.convertLocation(cur);
			do {
				if(old_location != null){
					if(old_location.distanceTo(DataPoint.convertLocation(cur)) < 200){						
						line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					}else {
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
			} while(cur.moveToNext());
		}	
		if(cur != null && !cur.isClosed()) cur.close();
        line.width(line_width);
	    line.color(clr);
		_map.addPolyline(line);
	}
	
	/**
	 * получить цвет по скорости
	 * @param speed скорость
	 * @return
	 */
	private int _getColor(float speed){
		// d = round(512 / maxsp) is computed once per route. Green rises with speed while red
		// stays at 255; past 255, green caps and red falls by the excess. Example with maxsp 32: d
		// = 16. Speed 8 gives gc 128, orange (255,128,0). Speed 24 gives gc 384, so green is 255
		// and red is 255 - 129 = 126. Speed 32 gives pure green. With maxsp 0, d is 0 and every
		// segment is red.
		if(d == -1) {
			if(maxsp > 0)
			  d = Math.round(512/maxsp);
			else d = 0;
		}
        rc = 255; // красный цвет
        gc = Math.round(d*speed);
        ost = gc;        
        if(gc > 255) {
	        gc = 255;// зеленый цвет 
	        rc = Math.max(0, rc-(ost-255));
        }
        return Color.rgb(rc, gc, 0);
	}
	/**
	 * получить границы маршрута
	 * @param _db база данных
	 * @param id указатель маршрута
	 */
	private void _getBoundsRoute(SQLiteDatabase _db, long id){		
		// Columns 0 and 1 hold latitudes and 2 and 3 longitudes. LatLngBounds.Builder takes the
		// extremes of both corners, so the box is correct whichever latitude or longitude column
		// holds the larger value.
		Cursor res = DataPoint.getBounds(_db, id);
		if(res != null && !res.isClosed() && res.moveToFirst()) {
		   SW = new LatLng(DataPoint.getDoubleValue(res, 0),  DataPoint.getDoubleValue(res, 2));
		   NE = new LatLng(DataPoint.getDoubleValue(res, 1),  DataPoint.getDoubleValue(res, 3));		   
		}
		if(res != null && !res.isClosed()) res.close();
	}
	/**
	 * отрпиковать последние точки на карте текущего маршрута
	 */
	@Override
	public void onUpdateMapView(Location point) {
	     // Loader callback: each delivered location is drawn as a segment from the previous one.
	     addPoint(point);		
	}
	/***
	 * 
	 * @param loc
	 */
	private void addPoint(final Location loc){
		// The first location is only remembered. Later ones draw a segment from the previous
		// location, gray above 200 m, otherwise colored by this location's speed. addPolyline runs
		// while holding the map's lock.
		if(_map != null) {
		     if(old_location != null) {			            			            	
		 	          PolylineOptions pl = new PolylineOptions();
		              pl.add(new LatLng(old_location.getLatitude(), old_location.getLongitude()));
		              pl.add(new LatLng(loc.getLatitude(), loc.getLongitude()));
		              if(old_location.distanceTo(loc) > 200){
		           	       pl.color(Color.GRAY);
		              }else {
		                   pl.color(_getColor(loc.getSpeed()));
		              }
		              pl.width(line_width);
		              synchronized (_map) {
		                 _map.addPolyline(pl); 	             	                
		    	      }	
		     }
		     old_location = loc;
	    }
	}
	
	/**
	 * проинициализировать маркеры (старт, конец и курсор), добавляем маршруты
	 */
	private void _initMarkers() {
		// Rebuilds the static markers on this map. The start marker goes at the visible cursor's
		// position, but stays hidden until route points arrive. The blue route line starts hidden.
		// The cursor is recreated centered on its old position with its old visibility, so a
		// rebuilt view still shows the last fix.
		LatLng tempPosition = new LatLng(0, 0);
		if(_start != null) {
			if(_cursor != null && _cursor.isVisible())tempPosition = _cursor.getPosition();
			_start.remove();
		}
		_start = _map.addMarker(new MarkerOptions().position(tempPosition).anchor(0, 1).icon(BitmapDescriptorFactory.fromResource(res_start)));
		_start.setVisible(false);
		
		if(_route != null) _route.remove();		
		_route = _map.addPolyline(new PolylineOptions().width(line_width).color(Color.BLUE));
		_route.setVisible(false);
		
		boolean marker_visible = false;
		if(_cursor != null) {
			if(_cursor.isVisible()) {
				tempPosition = _cursor.getPosition();
				marker_visible = true;
			}
			_cursor.remove();
		}		
		_cursor = _map.addMarker(new MarkerOptions().position(tempPosition).anchor(0.5F, 0.5F).icon(BitmapDescriptorFactory.fromResource(res_icon)));
		_cursor.setVisible(marker_visible);
	}
	/**
	 * Устанавливает позицию камеры
	 * @param camera позиция камеры
	 */
	private void _initCameraPosition(CameraPosition camera){
		// A saved camera is applied only when follow mode is off. In follow mode the view centers
		// on the cursor instead. The already recorded points are then loaded in either case.
		if(camera != null && !isMyLocation()) {
			System.out.println(">>> current camera");
			currentCamera = camera;
			_changeCamera(CameraUpdateFactory.newCameraPosition(camera));
		}else {
			System.out.println(">>> My Position");
            showCursorPosition();
		}
		
		showOldPoints();
	}
	
	/**
	 * обновляет данные текущей позиции если показываем 
	 * местоположение в центре на кате (тоесть vedenie = true)
	 * @param loc
	 */
	public void updateCurentPosition(Location loc){
		// Animated by default.
		updateCurentPosition(loc, true);
	}
	public void updateCurentPosition(Location loc, boolean anim){
		if(loc != null){
			updateCurentPosition(loc.getLatitude(), loc.getLongitude(), loc.getBearing(), loc.getSpeed(), anim);
		}
	}
	public void updateCurentPosition(double lat, double lon, float br, float sp, boolean anim){
		// Follow mode with rotation uses cursor_bearing for the camera, so the bearing is
		// refreshed from br on every fix.
		if(rotateMap) cursor_bearing = br - 360;
		try{
			if(_cursor != null) { 
				_cursor.setPosition(new LatLng(lat, lon));
				// A zero latitude or longitude is taken as no fix: the cursor moves there but is
				// hidden. A real fix also sets the working zoom to 16.
				if(lat != 0 && lon != 0) {						
					zoom = 16;
					_cursor.setVisible(true);					
				}else _cursor.setVisible(false);						
			}
			// There are three cases. Following with rotation turns the camera instead, so the
			// cursor stands upright with rotation 0. Scrolled away with rotation, the cursor lies
			// flat on the map turned by cursor_bearing. Without rotation, it lies flat turned by
			// the raw bearing. A null cursor throws here, and the exception is logged.
			if(rotateMap) {
				if(vedenie) {
					/**
					 * если в режиме следовании курсор рисуется паралельно земле
					 */
					if(_cursor.isFlat()) _cursor.setFlat(false);
					_cursor.setRotation(0);
				}else {
					/**
					 * в режиме скрола курсор рисуется паралельно карте и поворачивается на bearing
					 */
					if(!_cursor.isFlat()) _cursor.setFlat(true);
					_cursor.setRotation(cursor_bearing);
				}
			}else{
				if(!_cursor.isFlat()) _cursor.setFlat(true);
                _cursor.setRotation(br);
			}				
		}catch(NullPointerException e){
			Logs.error(e.getMessage());
		}
		
		// Follow mode recenters on the fix. moveTime 0 lets onCameraChange check for drift from
		// now on. The zoom comes from _getCurrentZoom. anim chooses a 1100 ms animation or an
		// instant jump.
		if(vedenie) {							
			moveTime = 0;
		    CameraPosition camera = new CameraPosition.Builder()
		    .target(new LatLng(lat, lon))
		    .bearing(cursor_bearing)
		    .zoom(_getCurrentZoom(sp))
		    .build();
			try{
				if(anim){
					currentCamera = camera;
			        _changeCamera(CameraUpdateFactory.newCameraPosition(camera));
				}else{
					currentCamera = camera;
			         _changeCameraMove(CameraUpdateFactory.newCameraPosition(camera));
				}
			}catch(NullPointerException e){			
			    Logs.error(e.getMessage());
			}
		}
		// The fix is appended to the route line whether or not the camera follows.
		addPointOnMap(lat, lon);			    	
	}	
	/**
	 * Перемещаем камеру на позицию курсора если он видимый
	 * @return <b>true</b> если курсор видимый
	 */
	private boolean showCursorPosition(){
		// Centers on a visible cursor, keeping the current bearing and tilt. The zoom expression
		// also stores 16 into the zoom field. A hidden cursor falls back to showFullMap without
		// animation.
		if(_cursor != null && _cursor.isVisible()) {
  		   if(currentCamera != null && 
  			   currentCamera.target.latitude == _cursor.getPosition().latitude &&
  			   currentCamera.target.longitude == _cursor.getPosition().longitude){
  		   }
			CameraPosition current = new CameraPosition.Builder()
			   .target(_cursor.getPosition()) //target points to this location
	           .bearing(currentCamera != null ? currentCamera.bearing : 0) //bearing is 0 (pointing to north)
	           .zoom(_cursor != null && _cursor.isVisible() ? zoom=16 : 2)
	           .tilt(currentCamera != null ? currentCamera.tilt : 0)                //tilt is 0 (directly facing the earth surface)
	           .build();
			currentCamera = current;  
			_changeCamera(CameraUpdateFactory.newCameraPosition(current));
			return true;
		}else showFullMap(false);
		return false;
	}
	
	
	/**
	 * режим моего местоположения
	 */
	public void showMyLocation(){
		// Switches follow mode on, but moves the camera only when the cursor is visible and not at
		// (0,0).
		vedenie = true;
		if(_cursor != null && (_cursor.getPosition().latitude != 0 || _cursor.getPosition().longitude != 0) && _cursor.isVisible()){			
			showCursorPosition();
		}
	}
	
	private void addPointOnMap(double lat, double lon){
		// Only while the line is not hidden, a route id is positive and the service is recording.
		// The cursor is forced visible then, but points are added only when not paused. The start
		// marker goes on the first point once the line has at least two.
		if(!hideCurRouteLine && RouteInfo.getID() > 0 && 
				GPSTrackingService.getRecord()){
			if(_cursor != null && !_cursor.isVisible()) _cursor.setVisible(true);
			
			if(GPSTrackingService.getRecord() && !GPSTrackingService.getPause()){
				points.add(new LatLng(lat, lon));
		        if(_route != null && points != null) {				
		    	   _route.setPoints(points);				
			       if(!_route.isVisible()) _route.setVisible(true);
			       if(points.size() > 1 && !_start.isVisible()) {
				       _start.setPosition(points.get(0));
				       _start.setVisible(true);
                   }
		       }				
			}
		}
	}
	
	/**
	 * Loads every stored point of the current route into points, so live fixes continue the line
	 * from where the recording stands. It also shows the start marker and the line when any point
	 * exists.
	 */
	private void showOldPoints(){
		if(!hideCurRouteLine && RouteInfo.getID() > 0 && GPSTrackingService.getRecord()){
			SQLiteDatabase _db = (new Database(_fragment.getActivity().getBaseContext())).getReadableDatabase();
			Cursor res = DataPoint.getPoints(_db, RouteInfo.getID());
			
			if(res != null && !res.isClosed() && res.getCount() > 0) {
				res.moveToFirst();
				do {
				    points.add(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)));
				}while(res.moveToNext());
				_route.setPoints(points);				
				   if(points.size() > 0) {
				       _start.setPosition(points.get(0));
				       _start.setVisible(true);
				       _route.setVisible(true);
                   }
			}
			res.close();
			_db.close();
		}
	}
	/**
	 * применение камеры
	 */
	private void _changeCameraPosition(){
		// Re-animates to the stored camera; does nothing before a camera has been recorded.
		if(currentCamera != null) {
		   _changeCamera(CameraUpdateFactory.newCameraPosition(currentCamera));
		}
	}
	
	/**
	 * установить зум с авто зумированием или по указному уровню
	 * @param speed
	 * @return
	 */
	private float _getCurrentZoom(float speed){
        // With auto zoom off, the working zoom is used. Otherwise faster means wider. From a
        // Location the speed is in meters per second, so 12 gives 17, 30 gives 14 and 60 gives 13.
        float zoomit;
		if(!autoZoomItMove)zoomit = zoom;
		else {
			if(speed <= 10 ) zoomit = 18;
			else if(speed <= 16 ) zoomit = 17;
			else if(speed <= 22 ) zoomit = 16;
			else if(speed <= 28 ) zoomit = 15;
			else if(speed <= 56 ) zoomit = 14;
			else zoomit = 13;			
		}		
		return zoomit;
	}
	
	
	@Override
	public void onCameraChange(CameraPosition cam) {
		// With auto zoom off the camera is copied; otherwise the received object is kept. After
		// the first change, in follow mode with a visible cursor, a gap of delta (0.0004 degrees,
		// about 44 m of latitude) in either axis turns follow mode off. Once it is off, this check
		// no longer runs, so only showMyLocation, setMyLocation or a new instance turn it back on.
		System.out.println("onCameraChange");
		if(!autoZoomItMove) {
           currentCamera = new CameraPosition.Builder()
           .target(cam.target)
           .bearing(cam.bearing)
           .zoom(cam.zoom)
           .tilt(cam.tilt)
           .build();					
		}else currentCamera = cam;
			
		if(moveTime != -1) {			  
			  if(vedenie && _cursor != null && _cursor.isVisible()) {
				  double dlat = Math.abs(_cursor.getPosition().latitude - currentCamera.target.latitude);
				  double dlon = Math.abs(_cursor.getPosition().longitude - currentCamera.target.longitude);
				  if( dlat >= delta || dlon >= delta ) vedenie = false;
				  else vedenie = true;
			  }
		}else {
			// первое изменение камеры не сбрасывает режим следования
			moveTime = 0;			
		}
	}

	/*
	 * обработчик нажатия на карту
	 */
	@Override
	public void onMapClick(LatLng target) {
		Logs.print("onMapClick  " + target);
	}
	
	private void _changeCamera(CameraUpdate update){
		_changeCamera(update, null);
	}
	/**
	 * Animates over 1100 ms; the callback may be null. Ignored when no map is attached.
	 */
	private void _changeCamera(CameraUpdate update, GoogleMap.CancelableCallback callback){
		if(_map != null)
			_map.animateCamera(update, 1100, callback);
	}
	/**
	 * Jumps without animation, so no camera callback is involved.
	 */
	private void _changeCameraMove(CameraUpdate update){
		if(_map != null)
		   _map.moveCamera(update);
	}
	
	/**
	 * Вернуть показатель камеры
	 * @return
	 */
	public CameraPosition getCameraPosition(){
		return currentCamera;
	}
	/**
	 * получить положение карты
	 * @return
	 */
	public MapPosition getMapPosition(){
		// Bundles follow mode and the camera in the form the MapPosition constructor accepts.
		return new MapPosition(vedenie, getCameraPosition());
	}
	
	/***
	 * увеличить зум
	 */
	public void onZoomIn(){
		// The zoom field is clamped to 2..21, but the camera steps from its own zoom, so the two
		// can differ. Example: field 16 with the camera pinched to 14 gives field 17 and camera
		// 15.
		zoom += 1;
		if(zoom > 21) zoom = 21;
		_changeCamera(CameraUpdateFactory.zoomIn());
	}
	/***
	 * Уменьшить зум
	 */
	public void onZoomOut(){
		zoom -= 1;
		if(zoom < 2) zoom = 2;
		_changeCamera(CameraUpdateFactory.zoomOut());
	}
	/**
	 *  Вернуть уровень зума
	 * @return
	 */
	public float getZoomLevel(){
		// -1 means no camera has been recorded yet.
		return currentCamera != null ? currentCamera.zoom : -1;
	}
	/**
	 * Установить тип карты
	 * @param type тип карты
	 */
	public void setMapType(int type){
		if(_map != null)
		   _map.setMapType(type);
	}
	
	/**
	 * Очистить карту историю маршрутов
	 */
	private void _clearMap(){
		// _start is removed explicitly because it is static. map.clear removes all other markers
		// and lines.
		if(_start != null) _start.remove();		
		if(_map != null) {
			_map.clear();
		}
		
	}
	
	/**
	 * Очищает текущую карту
	 */
	private void _clearCurMap(){
		// The cursor is left in place here; _initMarkers removes and recreates it.
		if(_route != null) _route.remove();
		if(_start != null) _start.remove();
	}
	/**
	 * Полностью очистить карту
	 */
	public void clear(){
		// Emptying points makes the next setPoints start a new line. Markers are rebuilt, and the
		// cursor keeps its last position.
		if(points != null) points.clear();
		_clearCurMap();		
		try{
		    _initMarkers();
		}catch(Exception e){}
	}

	/**
	 * режим моего местоположения
	 * @param tr
	 */
	@Deprecated
	public void setMyLocation(boolean tr){
		// Acts only on a change. Entering follow mode animates to the visible cursor at the stored
		// zoom, unlike showCursorPosition, which forces 16.
		if(vedenie != tr) {
			vedenie = tr;
			if(tr && _cursor != null && _cursor.isVisible()){				
				CameraPosition current = new CameraPosition.Builder()
				   .target(_cursor.getPosition()) //target points to this location
		           .bearing(currentCamera != null ? currentCamera.bearing : 0) //bearing is 0 (pointing to north)
		           .zoom(zoom)
		           .tilt(currentCamera != null ? currentCamera.tilt : 0)                //tilt is 0 (directly facing the earth surface)
		           .build();				
				_changeCamera(CameraUpdateFactory.newCameraPosition(current));
			}
		}
	}
	/**
	 * режим моего местоположения
	 * @return
	 */
	public boolean isMyLocation(){
		return vedenie;
	}
	/**
	 * развернуть карту на просмотр всего маршрута в цельном
	 * @param anim
	 */
	public void showFullMap(boolean anim) {
	 // Centers on the visible cursor, or on (0,0) without one, at the stored zoom, with bearing
	 // and tilt reset to 0.
	 LatLng latlon;
	 if(_cursor != null && _cursor.isVisible()){
		 latlon = _cursor.getPosition();
	 }else {
	     latlon = new LatLng(0, 0);
     }	 
	 CameraPosition current = new CameraPosition.Builder()
	   .target(latlon) //target points to this location
       .bearing(0) //bearing is 0 (pointing to north)
       .zoom(zoom)
       .tilt(0)                //tilt is 0
       .build();
	 if(anim) {
		 currentCamera = current;
		 _changeCamera(CameraUpdateFactory.newCameraPosition(current));
	 }else {
		 currentCamera = current;
		 _changeCameraMove(CameraUpdateFactory.newCameraPosition(current));
	 }
   }
    /***
     * Увеличить зум как можно сильнее
     */
	public void onZoomOutLong() {
		// Chains zoom-in steps: each finished animation starts another until the camera reaches
		// zoom 21. A cancelled animation ends the chain, because onCancel does nothing. The
		// callback is created once and reused. From zoom 14 that is seven steps of 1100 ms.
		if(_zoomcallback == null){
			_zoomcallback = new GoogleMap.CancelableCallback(){				

				@Override
				public void onFinish() {
					if(_map.getCameraPosition().zoom < 21) onZoomOutLong();					
				}

				@Override
				public void onCancel() {					
				}
				
			};
		}
		_changeCamera(CameraUpdateFactory.zoomIn(), _zoomcallback);
	}
	
	public void onZoomInLong() {
		
	}

}
