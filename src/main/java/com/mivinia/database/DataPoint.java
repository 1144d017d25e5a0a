/*
 * Stores GPS fixes of routes in the POINTS table and reads them back. createTable builds the table
 * and an index on route and time, create turns a Location into one row, and the query methods
 * return cursors over one route's rows ordered by time. Every getter and query finds a column
 * through the static columns array by position, so reordering that array changes which field each
 * method reads. Speeds stay in m/s in the table and are multiplied by Converter.KSpeed only in the
 * display getters, while convertLocation restores the raw values.
 */
package com.mivinia.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import com.mivinia.gpstracker.Converter;

/**
 * Данные о точке маршрута
 * */
public class DataPoint
{
	protected static String TABLE="POINTS";
	/**
	 * Positions are fixed: index 0 is the fix time in milliseconds from Location.getTime, index 1
	 * the owning route id, and the rest follow Location's getters.
	 */
	private static String[] columns = {
		"time",
		"route_id",
		"latitude",//real
		"longitude",//real
		"altitude",//real
		"speed",//real, m/s
		"bearing",//real
		"accuracy"//real
	};

	public static String[] getNameColumns(){return columns;}

	public static long getTime(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[0]));}
	public static double getLatitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[2]));}
	public static double getLongitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[3]));}
	public static double getAltitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[4]));}
	/**
	 * Display speed is the stored m/s value times KSpeed; if KSpeed were 2, a stored 10 would read
	 * as 20.
	 */
	public static float getSpeed(Cursor cur){return getSpeedDefault(cur)*Converter.KSpeed;}
	public static double getDoubleValue(Cursor cur, int index){return cur.getDouble(index);}

	/**
	 * Raw m/s, used by convertLocation so a rebuilt Location keeps platform units.
	 */
	protected static float getSpeedDefault(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[5]));}

	protected static void createTable(SQLiteDatabase db)
	{
		String statement = "CREATE TABLE IF NOT EXISTS "+TABLE+"("
		+columns[0]+" INTEGER, "
		+columns[1]+" INTEGER, "
		+columns[2]+" REAL, "
		+columns[3]+" REAL, "
		+columns[4]+" REAL, "
		+columns[5]+" REAL, "
		+columns[6]+" REAL, "
		+columns[7]+" REAL);";
		db.execSQL(statement);
		// The (route_id, time) index serves the per-route queries below, which filter by route and
		// sort by time.
		db.execSQL("CREATE INDEX IF NOT EXISTS "+TABLE+"_"+columns[1]+" ON "+TABLE+"("+columns[1]+", "+columns[0]+");");
	}
	/**
	 * Inserts one fix for the route and returns the new row id, or -1 if the insert fails, as
	 * SQLiteDatabase.insert reports.
	 */
	public static long create(SQLiteDatabase db, long route, Location loc)
	{
		ContentValues values = new ContentValues();
		values.put(columns[0],loc.getTime());
		values.put(columns[1],route);
		values.put(columns[2],loc.getLatitude());
		values.put(columns[3],loc.getLongitude());
		values.put(columns[4],loc.getAltitude());
		values.put(columns[5],loc.getSpeed());
		values.put(columns[6],loc.getBearing());
		values.put(columns[7],loc.getAccuracy());
		return db.insert(TABLE,null,values);
	}
	public static int deleteAll(SQLiteDatabase db, long route)
	{
		return db.delete(TABLE,columns[1]+" = "+route,null);
	}
	public static Location convertLocation(Cursor cur)
	{
		// The provider is always GPS_PROVIDER, since no provider is stored per row.
		Location loc=new Location(LocationManager.GPS_PROVIDER);
		loc.setTime(getTime(cur));
		loc.setLatitude(getLatitude(cur));
		loc.setLongitude(getLongitude(cur));
		loc.setAltitude(getAltitude(cur));
		loc.setSpeed(getSpeedDefault(cur));
		loc.setBearing(cur.getFloat(cur.getColumnIndex(columns[6])));
		loc.setAccuracy(cur.getFloat(cur.getColumnIndex(columns[7])));
		return loc;
	}

	public static int getCountPointsRoute(SQLiteDatabase db, long route)
	{
		// Counts rows matching the route clause; the long count is narrowed to int.
		return (int)DatabaseUtils.queryNumEntries(db,TABLE,columns[1]+" = "+route);
	}
	public static Cursor getPoints(SQLiteDatabase db, long route)
	{
		return db.query(TABLE,columns,columns[1]+" = "+route,null,null,null,columns[0]+" ASC",null);
	}
	public static Cursor getStartPoint(SQLiteDatabase db, long route)
	{
		// Ascending time with limit "1" yields the earliest fix; the cursor is empty when the
		// route has no points.
		return db.query(TABLE,columns,columns[1]+" = "+route,null,null,null,columns[0]+" ASC","1");
	}
	public static Cursor getLastPoint(SQLiteDatabase db, long route)
	{
		// Descending time yields the most recent fix; getFinishPoint returns the same cursor.
		return db.query(TABLE,columns,columns[1]+" = "+route,null,null,null,columns[0]+" DESC","1");
	}
	public static Cursor getFinishPoint(SQLiteDatabase db, long route){return getLastPoint(db,route);}
	/**
	 * Границы маршрута: 0 - min широта, 1 - max широта, 2 - min долгота, 3 - max долгота
	 * */
	public static Cursor getBounds(SQLiteDatabase db, long route)
	{
		// An aggregate without GROUP BY always returns one row, so a route with no points still
		// gives a row, with all four values NULL.
		return db.rawQuery("SELECT MIN("+columns[2]+"), MAX("+columns[2]+"), MIN("+columns[3]+"), MAX("+columns[3]+") FROM "+TABLE
		+" WHERE "+columns[1]+" = "+route,null);
	}
	public static float getMaxSpeed(SQLiteDatabase db, long route)
	{
		Cursor cur=db.rawQuery("SELECT MAX("+columns[5]+") FROM "+TABLE+" WHERE "+columns[1]+" = "+route,null);
		// The 0 fallback covers an empty cursor; for a route without points the single row holds
		// NULL in MAX.
		float max=cur.moveToFirst()?cur.getFloat(0):0;
		cur.close();
		// Scaled like getSpeed, so the result is in display units.
		return max*Converter.KSpeed;
	}
}
