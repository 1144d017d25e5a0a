/*
 * Carries a snapshot of the route being recorded, copied field by field from a RouteInfo, and can
 * be sent through a Parcel. Update refreshes the snapshot in place, and a null RouteInfo clears
 * it. After that IsEmpty reports true, because emptiness is judged only by a null name. The Parcel
 * constructor and writeToParcel must keep the same field order. Unlike RouteData, it holds
 * position, current speed and bearing but has no id.
 */
package com.mivinia.speedtracker.tracking;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.mivinia.database.RouteInfo;

/**
 * Class used for storing and passing information RoutePoint in the application
 */
public class RoutePoint implements RoutePointInformation, Parcelable {

	private String name;
	
	private double distance;
	private float speed;
	private float speedAvg;
	private float speedMax;
	private long timeElapsed;
	private long timeMove;
	private long timeStop;
	
	private float bearing;
	private double altitude;
	private double longitude;
	private double latitude;
	
	private Location location;
	
	public RoutePoint(RouteInfo route){
		Update(route);
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
	 * reordering a field in one method without the other misaligns every value read after it.
	 */
	public RoutePoint(Parcel source){
		name 		= source.readString();
		timeElapsed = source.readLong();
		timeMove 	= source.readLong();
		timeStop 	= source.readLong();
		speed 		= source.readFloat();
		speedMax 	= source.readFloat();
		speedAvg 	= source.readFloat();				
		distance 	= source.readDouble();
		latitude 	= source.readDouble();
		longitude 	= source.readDouble();
		altitude 	= source.readDouble();
		bearing 	= source.readFloat();
		location 	= source.readParcelable(Location.class.getClassLoader());
	}
	
	/**
	 * Overwrites every field, so no value from an earlier route survives an update.
	 */
	public void Update(RouteInfo route){
		if(route != null)
		{
			name = route.getName();
			timeElapsed = route.getTime();
			timeMove = route.getTimeMove();
			timeStop = route.getTimeStop();
			speed = route.getSpeed();
			speedMax = route.getSpeedMax();
			speedAvg = route.getSpeedAvg();				
			distance = route.getDistance();
			latitude = route.getLatitude();
			longitude = route.getLongitude();
			altitude = route.getAltitude();
			bearing = route.getBearing();
			location = route.getLocation();
		}
		else
			Clear();
	}	
	
	/**
	 * Resets the numbers to 0 and the name and location to null. The null name is what makes
	 * IsEmpty return true.
	 */
	public void Clear()
	{
		name = null;
		timeElapsed = 0;
		timeMove = 0;
		timeStop = 0;
		speed = 0;
		speedMax = 0;
		speedAvg = 0;
		distance = 0;
		altitude = 0;
		bearing = 0;
		latitude = 0;
		longitude = 0;
		
		location = null;
	}	
	
	/**
	 * Also true after Update with a RouteInfo whose name is null, even when other fields are set.
	 */
	public boolean IsEmpty()
	{
		return name == null;
	}
	
	@Override
	public long GetId() { throw new UnsupportedOperationException("RoutePoint doesn't containt 'id' field."); }
	
	@Override
	public String GetName() { return name; }
	
	@Override
	public long GetTimeElapsed() { return timeElapsed; }
	
	@Override
	public long GetTimeMove() { return timeMove; }
	
	@Override
	public long GetTimeStop() { return timeStop; }
	
	@Override
	public float GetSpeed() { return speed; }
	
	@Override
	public float GetSpeedMax(){ return speedMax; }
	
	@Override
	public float GetSpeedAvg() { return speedAvg; }
	
	@Override
	public double GetDistance() { return distance; };
	
	@Override
	public double GetLatitude() { return latitude; };
	
	@Override
	public double GetLongitude() { return longitude; };
	
	@Override
	public double GetAltitude() { return altitude; };
	
	@Override
	public float GetBearing() { return bearing; };
	
	@Override
	public Location GetLocation() { return location; };
	
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) { 
		
		dest.writeString(name);
		dest.writeLong(timeElapsed);
		dest.writeLong(timeMove);
		dest.writeLong(timeStop);
		dest.writeFloat(speed);
		dest.writeFloat(speedMax);
		dest.writeFloat(speedAvg);				
		dest.writeDouble(distance);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeDouble(altitude);
		dest.writeFloat(bearing);
		// The location is written last with the given flags, and the reading constructor restores
		// it with Location's class loader.
		dest.writeParcelable(location, flags);
		
	}

	/**
	 * Android uses this creator to rebuild RoutePoint objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{  
		public RoutePoint createFromParcel(Parcel in)
		{
			return new RoutePoint(in);
		}
		
		public RoutePoint[] newArray(int size)
		{
			return new RoutePoint[size];
		}
	};  
}
