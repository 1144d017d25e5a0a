/*
 * Records one route while tracking is on. It sums moving and stopped time, distance and top speed,
 * keeps the last fix, and stores these through DataRoute and DataPoint. create or resume must run
 * first to bind the database and set a route id; until then addLocation keeps only the first fix
 * and drops later ones. addTime splits elapsed time into moving or stopped by the current speed
 * and writes the totals back each call. cancel either stamps the end time or deletes the route
 * with its points, then resets the totals. Times are held in milliseconds and read back in
 * seconds, and speeds are kept raw and scaled by Converter.KSpeed on read.
 */
package com.mivinia.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import com.mivinia.gpstracker.Converter;
import com.mivinia.gpstracker.GlobalValues;
import com.mivinia.gpstracker.Logs;

public class RouteInfo
{
	////////////////////////////////////////////////////////////////////////////
	private final static int min_points=5;

	/**
	 * Static, so every instance shares one route id; -1 means no route row is bound, and _clear in
	 * any instance resets it.
	 */
	private static long ID=-1;
	private long start;
	private float speed_max;
	private float distance;
	private long time_move;
	private long time_stop;
	/**
	 * Milliseconds since the last fix arrived; addLocation sets it to zero and addTime adds to it.
	 */
	private long delta_time_point=0;
	private Location location;
	private SQLiteDatabase _db;

	public RouteInfo(){_clear();}
	
	////////////////////////////////////////////////////////////////////////
	public static long getID(){return ID;}
	public String getName(){return (start==-1?null:Converter.timeToString(start));}
	private void _clear()
	{
		ID=-1;
		start=-1;
		speed_max=0;
		time_move=0;
		time_stop=0;
		distance=0;
	}

	////////////////////////////////////////////////////////////////////////////
	public float getSpeed()
	{
		// A zero or negative speed on the fix is reported as 0.
		return ((location!=null && location.getSpeed()>0)?location.getSpeed()*Converter.KSpeed:0);
	}
	

	public double getLatitude(){return (location!=null?location.getLatitude():0);}
	public double getLongitude(){return (location!=null?location.getLongitude():0);}
	public double getAltitude() {return (location!=null?location.getAltitude():0);}
	public float getBearing(){return (location!=null?location.getBearing():0);}
	/**
	 * A fix at exactly 0,0 is treated as no fix and gives null.
	 */
	public Location getLocation(){return ((location!=null && location.getLatitude()==0 && location.getLongitude()==0)?null:location);}

	public long getTime()
	{
		// Milliseconds become whole seconds by integer division, so 1999 ms gives 1.
		return (time_move+time_stop)/1000;
	}
	public long getTimeMove(){return time_move/1000;}
	public long getTimeStop(){return time_stop/1000;}

	public float getSpeedMax(){return (speed_max<=0?0:speed_max*Converter.KSpeed);}
	public float getSpeedAvg()
	{
		float avg_sp=0;
		// With auto stop detection only moving time counts; for example 1000 distance units over
		// 200 s of movement gives 5, then scaled by KSpeed. Zero time leaves the result at 0
		// instead of dividing by zero.
		if(GlobalValues.AutoStopDetection)
		{
			if(getTimeMove()>0)
				avg_sp=distance/((float)getTimeMove());
		}
		else
		{
			if(getTime()>0)
				avg_sp=distance/((float)getTime());
		}
		return avg_sp*Converter.KSpeed;
	}

	public float getDistance(){return distance*Converter.KDistance;}

	////////////////////////////////////////////////////////////////////////////
	public void setLoacation(Location val){location=val;}
	/**
	 * Only ever raises the stored maximum.
	 */
	private void setSpeedMax(float val){if(val>speed_max) speed_max=val;}

    public void setSpeed(float val)
    {
        // Builds an empty GPS fix when none exists, so a speed can be stored before the first real
        // fix.
        if(location==null)
            location=new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(val);
    }

	////////////////////////////////////////////////////////////////////////////
	public synchronized void addTime(long delta)
	{
		delta_time_point+=delta;
		// Once no fix has come for TimeSignalLoss ms, speed is forced to 0 so the rest of the time
		// counts as stopped; with a 5000 limit and steps of 2000, the third step reaches 6000 and
		// is counted as a stop.
		if(delta_time_point>=GlobalValues.TimeSignalLoss && location!=null)
			location.setSpeed(0);

		if(getSpeed()<=0)
			time_stop+=delta;
		else
			time_move+=delta;

		_update();
	}
	public void addDistance(float val){distance+=val;}


	public void addLocation(Location point)
	{
		Logs.print("addLocation "+point);
		if(point!=null)
		{
			delta_time_point=0;
			// The first fix is only stored, with no distance and no point row.
			if(location==null)
				location=point;
			else
			{
				// Returning here also skips setSpeedMax, so fixes that arrive while unbound leave
				// no trace.
				if(_db==null || !_db.isOpen() || ID<0)
					return;

				// When both fixes are moving, the new one is always stored, but distance is added
				// only if the time gap is below TimeSignalLoss, so a jump after signal loss adds
				// no distance.
				if(location.getSpeed()!=0 && point.getSpeed()!=0)
				{
					if( (point.getTime()-location.getTime())<GlobalValues.TimeSignalLoss)
						addDistance(location.distanceTo(point));
					location=point;
					_addPoint();
				}
				else if(location.getSpeed()!=point.getSpeed())
				{
					// Reached when at least one speed is zero and the two differ, such as starting
					// or stopping; back-to-back fixes both at speed 0 are not stored.
					if((point.getTime()-location.getTime())<GlobalValues.TimeSignalLoss)
						addDistance(location.distanceTo(point));
					location=point;
					_addPoint();
				}
				setSpeedMax(point.getSpeed());
			}
		}
	}


	////////////////////////////////////////////////////////////////////////////
	public boolean create(SQLiteDatabase localdatabase)
	{
		_db=localdatabase;
		// If a route is already bound, only the database is swapped and no new row is made.
		if(ID < 0)
		{
			Logs.print("Create Route");
			start=System.currentTimeMillis();
			ID=DataRoute.create(_db,start);
		}
		return true;
	}
	private boolean _delete()
	{
		return delete(_db,ID);
	}
	public static boolean delete(SQLiteDatabase localdatabase, long id)
	{
		boolean deleted=false;
		// Points are removed before the route row itself.
		if(localdatabase!=null && localdatabase.isOpen()&&id >= 0){
			DataPoint.deleteAll(localdatabase,id);
			deleted= DataRoute.delete(localdatabase,id);
		}
		return deleted;

	}
	public boolean isSaveRoute()
	{
		if(_db!=null && ID>=0)
		{
			int count_points= DataPoint.getCountPointsRoute(_db,ID);
			return (count_points > min_points);
		}
		return false;
	}
	public void cancel(boolean save)
	{
		// The state is cleared only when the save or delete succeeds, so after a failure the route
		// stays bound and can be tried again.
		boolean tr_oreration=save?_save():_delete();
		if(tr_oreration)
			_clear();
	}
	public boolean resume(SQLiteDatabase localdatabase)
	{
		boolean ok=true;
		_db=localdatabase;
		// Takes the first route that has no end; its totals replace the in-memory ones.
		Cursor res= DataRoute.getNotEndRoute(_db);
		if(res.getCount()<=0)
		{
			ok=false;
			res.close();
		}
		else
		{
			res.moveToFirst();

			ID=DataRoute.getId(res);
			start=DataRoute.getStartTime(res);
			time_move=DataRoute.getTimeMoveMS(res);
			time_stop=DataRoute.getTimeStopMS(res);
			distance=DataRoute.getTotalDistanceDefault(res);
			speed_max=DataRoute.getSpeedMaxDefault(res);
			res.close();

			// Restores the last stored point as the current fix, so the next addLocation measures
			// distance from it.
			res=DataPoint.getLastPoint(_db,ID);
			if(res.getCount()>0)
			{
				res.moveToFirst();
				location=DataPoint.convertLocation(res);
			}
			res.close();
		}
		return ok;
	}
	public static boolean rename(SQLiteDatabase localdatabase,long id,String newname)
	{
		return(localdatabase!=null && localdatabase.isOpen() &&id >= 0)?DataRoute.update(localdatabase,id,newname,-1,-1,-1,-1,-1):false;
	}
	@Override
	public String toString()
	{
		String text="Total Time: "+getTime()+
		"\nMove Time: "+getTimeMove()+
		"\nStop Time: "+getTimeStop()+
		"\n\nSpeed Cur: "+getSpeed()+
		"\nSpeed Max: "+getSpeedMax()+
		"\nSpeed Avg: "+getSpeedAvg()+
		"\nDistance: "+getDistance()+
		"\n\nLatitude: "+getLatitude()+
		"\nLongitude: "+getLongitude()+
		"\nAltitude: "+getAltitude()+
		"\nBearing: "+getBearing();
		return text;
	}


	////////////////////////////////////////////////////////////////////////////
	private boolean _save()
	{
		// Stamps the current time as the route's end.
		return (_db!=null && ID >= 0)?DataRoute.update(_db,ID,null,System.currentTimeMillis(),-1,-1,-1,-1):false;
	}
	private boolean _addPoint(){return DataPoint.create(_db,ID,location)>0;}
	private boolean _update()
	{
		// Writes times in milliseconds, the distance already scaled by getDistance, and speed_max
		// as raw.
		return (_db!=null && ID>=0 && _db.isOpen())?DataRoute.update(_db,ID,null,-1,time_move,time_stop,getDistance(),speed_max):false;
	}
	////////////////////////////////////////////////////////////////////////////
}
