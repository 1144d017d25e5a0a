package com.mivinia.hlam;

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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Draws a stored route, coloured by speed or in one colour, with gaps drawn gray.
 */
public class LogRoute extends RouteMapV2{
	private float line_width = 8f;
	private LatLng oldpoint = null;
	private LatLng SW;
	private LatLng NE;
	private Marker _finish;
	private Location old_location;
	private float maxsp;
	/**
	 * d is the speed-to-red scale; -1 means not yet worked out for the current route.
	 */
	private int d = -1, gc, rc, ost;
	
	
	public LogRoute(Fragment fragment) {
		super(fragment);	
	}
	
	public void showRoute(long id){
		_showRoute(id, 0, false);
	}
	
	public void showRoute(long id, int color){
		_showRoute(id, color, true);
	}
	
	public void showRoute(long id, String hexcolor){
		_showRoute(id, Color.parseColor(hexcolor), true);
	}
	
	public void showTotalRoute(){		
		
		if(SW != null && NE != null && _fragment != null){
			final View mapView = ((SupportMapFragment) _fragment).getView();
			
			// newLatLngBounds needs the map view's size, so the fit waits for layout and runs
			// once.
			if(mapView.getViewTreeObserver().isAlive()){
			   
				mapView.getViewTreeObserver().addOnGlobalLayoutListener(
				  new ViewTreeObserver.OnGlobalLayoutListener() {
				    @SuppressLint("NewApi")
				    @Override
				    public void onGlobalLayout() {
				    	final LatLngBounds bounds = new LatLngBounds.Builder().include(SW).include(NE).build(); 
				    	// Before API 16 only the old method name exists.
				    	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				    		mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				        } else {
				        	mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				        }
				    	
				    	// 20 px padding keeps the ends off the map edge.
				    	_changeCameraMove(CameraUpdateFactory.newLatLngBounds(bounds, 20));
				    }
				  }
				);
			 }
		}
		
	}
	
	private void getBoundsRoute(SQLiteDatabase db, long id){
		final Cursor res = DataPoint.getBounds(db, id);
		
		if(res != null && !res.isClosed() && res.moveToFirst()){
			// Columns 0 and 2 give the south-west corner, 1 and 3 the north-east.
			SW = new LatLng(DataPoint.getDoubleValue(res, 0), DataPoint.getDoubleValue(res, 2));
			NE = new LatLng(DataPoint.getDoubleValue(res, 1), DataPoint.getDoubleValue(res, 3));			
		}
		
		if(res != null && !res.isClosed())
			res.close();
	}
		
	private void _showRoute(long id, int color, boolean mono){			
		
		final SQLiteDatabase sdb = new Database(_fragment.getActivity().getBaseContext()).getReadableDatabase();
	
		getBoundsRoute(sdb, id);
		showTotalRoute();		

		// Maximum speed is only needed for speed colouring.
		if(!mono)
			maxsp = DataPoint.getMaxSpeed(sdb, id);
		// Reset per route so the colour scale is worked out again and the first point is not
		// joined to the previous route.
		d = -1;
		oldpoint = null;
		
		Cursor res = DataPoint.getFinishPoint(sdb, id);
		
		// The finish marker is created only while none exists.
		if(_finish == null && res.moveToFirst()){
			_finish = addMarker(new MarkerOptions()
			.position(new LatLng(DataPoint.getLatitude(res), DataPoint.getLongitude(res)))
			.anchor(0.0f, 1.0f)
			.icon(BitmapDescriptorFactory.fromResource(res_finish)));					
		}
		
		res.close();
		
		res = DataPoint.getPoints(sdb,id);			
		
		if(mono) _routeLineColor(res, color);
		else _routeLine(res);		
		
		sdb.close();
	}
	
	
	/**
	 * Adds one two-point polyline per pair of points so each segment gets its own colour; n points
	 * give n-1 polylines.
	 */
	private void _routeLine(Cursor cur){		
		
		if(cur != null && !cur.isClosed() && cur.moveToFirst()){
			
			if(_start == null){
				
				_start = addMarker(new MarkerOptions()
				.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
				.anchor(0.0f, 1.0f)
				.icon(BitmapDescriptorFactory.fromResource(res_start)));					
			
			}
						
			do{
				PolylineOptions pl = null;
				
				if(oldpoint != null){
		
					pl = new PolylineOptions();
					pl.add(oldpoint);
								
					pl.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));	
					
					// jumps over 200 m are drawn gray
					if(old_location.distanceTo(DataPoint.convertLocation(cur)) > 200)
						pl.color(Color.GRAY);
					else pl.color(getColor(DataPoint.getSpeed(cur)));
					
					pl.width(line_width);
					addPolyline(pl);

				}									
				
				oldpoint = new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur));
				// Kept for the distance check against the next point.
				old_location = DataPoint.convertLocation(cur);			
				
			}while (cur.moveToNext());		
		}
		cur.close();
	}
	
	/**
	 * Points closer than 200 m join one run in the given colour; a longer gap ends the run, gets a
	 * gray bridge and starts a new run at the current point.
	 */
	private void _routeLineColor(Cursor cur, int color){
		
		PolylineOptions line = new PolylineOptions();
		
		if(cur != null && !cur.isClosed() && cur.moveToFirst()){
			
			if(_start == null){
				
				_start = addMarker(new MarkerOptions()
				.position(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)))
				.anchor(0.0f, 1.0f)
				.icon(BitmapDescriptorFactory.fromResource(res_start)));					
			
			}
						
			old_location = DataPoint.convertLocation(cur);
			
			do{
				PolylineOptions pl = null;
				
				if(old_location != null){		
					
					if(old_location.distanceTo(DataPoint.convertLocation(cur)) < 200){							
						line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					}
					else{
						line.width(line_width);
						line.color(color);
						addPolyline(line);
						
						pl = new PolylineOptions();
						pl.add(new LatLng(old_location.getLatitude(), old_location.getLongitude()));				
						pl.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));	
					    
						pl.width(line_width);
						pl.color(Color.GRAY);					
						addPolyline(pl);
											
						line = new PolylineOptions();
						line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));
					}
				}								
				
				old_location = DataPoint.convertLocation(cur);
				line.add(new LatLng(DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));				
				
			}while (cur.moveToNext());		
		}	
		
		if(cur != null && !cur.isClosed()) cur.close();
		
		// The last run is added even when the cursor had no rows.
		line.width(line_width);
		line.color(color);
		addPolyline(line);
	}
	
	// speed color: green up to yellow, then towards red
	private int getColor(float v){
		// Red reaches 255 at half the maximum speed, e.g. maxsp 20 gives d 26 (512/20 = 25.6).
		if(d == -1)
			if(maxsp > 0)
				d = Math.round(512f/maxsp);
			else d = 0;
		
		gc = 255;;
	    rc = Math.round(d * v);
	    ost = rc;
	    // E.g. v 15 gives 390, so red is 255 and green 255-135 = 120; at v 20 green is 0. With
	    // maxsp 0 every segment is green.
	    if(rc > 255){
	    	rc = 255;
	    	gc = Math.max(0, gc - (ost - 255));	    	
	    }
	    
	    return Color.rgb(rc, gc, 0);		
	}
	
}
