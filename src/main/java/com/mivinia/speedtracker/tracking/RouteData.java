/*
 * Holds one saved route's totals, read from a database cursor row or generated for tests, and
 * exposes them through RoutePointInformation. Only route-level values exist here. The per-point
 * getters for speed, latitude, longitude and bearing therefore throw, while altitude returns 0 and
 * location returns null.
 */
package com.mivinia.speedtracker.tracking;

import android.database.Cursor;
import android.location.Location;

import com.mivinia.database.DataRoute;

import java.io.Serializable;

/**
 * Class used for storing and passing information Route in the application
 */
public class RouteData implements RoutePointInformation, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Used only by GenerateTestObject; other instances are built from a cursor.
	 */
	private RouteData(){ }

	/**
	 * The cursor must already sit on the route's row. Storage moves it to the first row before
	 * calling this constructor.
	 */
	public RouteData(Cursor c){				
		id = DataRoute.getId(c);
		name = DataRoute.getName(c);
				
		distance = DataRoute.getTotalDistance(c);
		timeMove = DataRoute.getTimeMove(c);
		timeStop = DataRoute.getTimeStop(c);
		timeElapsed = DataRoute.getFullTime(c);
		timeStart = DataRoute.getStartTime(c);
		
		speedMax = DataRoute.getSpeedMax(c);
		speedAvg = DataRoute.getSpeedAvg(c);		
	}
	
	/**
	 * Worked values: move time 3600 plus stop time 600 gives an elapsed time of 4200. Distance is
	 * 20000, and because distance is a double the average is 20000 / 4200, about 4.76, with no
	 * integer truncation.
	 */
	public static RouteData GenerateTestObject(int id)
	{
		RouteData result = new RouteData();
		
		result.id = id;
		result.name = "Test";
		result.timeMove = 60 * 60;
		result.timeStop = 10 * 60;
		result.timeElapsed = result.timeMove + result.timeStop;
		result.timeStart = 0;
		
		result.distance = 20 * 1000;    
		result.speedMax = 150;
		result.speedAvg = (float)(result.distance / result.timeElapsed); 
		
		return result;
	}

	private long id;
	private String name;
	
	private double distance;
	private float speedAvg;
	private float speedMax;
	private long timeElapsed;
	private long timeStart;
	private long timeMove;
	private long timeStop;
	
	@Override
	public long GetId() { return id; }
	
	@Override
	public String GetName() { return name; }
	
	@Override
	public long GetTimeElapsed() { return timeElapsed; }
	
	@Override
	public long GetTimeMove() { return timeMove; }
	
	@Override
	public long GetTimeStop() { return timeStop; }
	
	/**
	 * This getter is not part of RoutePointInformation. MessageBuilder reads it for the date in
	 * share text.
	 */
	public long GetTimeStart() { return timeStart; }
	
	@Override
	public float GetSpeed() { throw new UnsupportedOperationException("RouteData doesn't containt 'speed' field.");}
	
	@Override
	public float GetSpeedMax(){ return speedMax; }
	
	@Override
	public float GetSpeedAvg() { return speedAvg; }
	
	@Override
	public double GetDistance() { return distance; };
	
	@Override
	public double GetLatitude() { throw new UnsupportedOperationException("RouteData doesn't containt 'latitude' field."); };
	
	@Override
	public double GetLongitude() { throw new UnsupportedOperationException("RouteData doesn't containt 'longitude' field."); };
	
	@Override
	public double GetAltitude() { return 0; };
	
	@Override
	public float GetBearing() { throw new UnsupportedOperationException("RouteData doesn't containt 'bearing' field."); };
	
	@Override
	public Location GetLocation() { return null; };

}
