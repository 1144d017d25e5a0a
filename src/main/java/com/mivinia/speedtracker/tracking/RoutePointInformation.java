package com.mivinia.speedtracker.tracking;

import android.location.Location;

/**
 * Common read view of a saved route or a live point. Implementations throw
 * UnsupportedOperationException for fields they do not hold.
 */
public interface RoutePointInformation {

	/** @return Route id */
	public long GetId();
	
	/** @return Route name */
	public String GetName();
	
	/** @return Duration of route record */
	public long GetTimeElapsed();
	
	/** @return Duration of the route while moving */
	public long GetTimeMove();
	
	/** @return Duration of the route while stopped */
	public long GetTimeStop();
	
	/** @return current speed */
	public float GetSpeed();
	
	/** @return max speed */
	public float GetSpeedMax();
	
	/** @return average speed */
	public float GetSpeedAvg();				
	
	/**	@return route distance */
	public double GetDistance();
	
	/** @return latitude */
	public double GetLatitude();
	
	/** @return longitude */
	public double GetLongitude();
	
	/**	@return altitude */
	public double GetAltitude();
	
	/**	@return bearing */
	public float GetBearing();
	
	/**	@return location */
	public Location GetLocation();
	
}
