/*
 * Maps rows of the POINTS table to and from Location objects. Every column name comes from one
 * array, and the accessors look each column up by name in the current cursor row. create inserts a
 * fix, convertLocation rebuilds a Location from a row, and getPoints returns all rows in time
 * order. Speed is stored raw: getSpeed scales it by Converter.KSpeed, while convertLocation keeps
 * the raw value.
 */
package com.mivinia.emulation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import com.mivinia.gpstracker.Converter;

/**
 * Данные о точке
 * */
public class DataPointEmulation
{
	private static String count="count";
	protected static String TABLE="POINTS";
	/**
	 * Accessors and cerateTable pick columns by position, so the order matters; columns[5] is
	 * speed.
	 */
	private static String[] columns = {
		"time",
		"provider",
		"latitude",//real
		"longitude",//real
		"altitude",//real
		"speed",//real
		"bearing",//real
		"accuracy"//real
	};
	
	public static long getTime(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[0]));}
	public static String getProvider(Cursor cur){return cur.getString(cur.getColumnIndex(columns[1]));}
	public static double getLatitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[2]));}
	public static double getLongitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[3]));}
	public static double getAltitude(Cursor cur){return cur.getDouble(cur.getColumnIndex(columns[4]));}
	/**
	 * Scaled for display, unlike getSpeedDefault, which returns the stored value.
	 */
	public static float getSpeed(Cursor cur){return getSpeedDefault(cur)*Converter.KSpeed;}
	public static float getBearing(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[6]));}
	public static float getAccuracy(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[7]));}


	public static String toString(Cursor cur)
	{
		// Writes every column of the current row as "name: value", separated by commas, for
		// example "Point{time: 1, provider: gps}".
		StringBuffer buffer=new StringBuffer("Point{");
		int column=cur.getColumnCount();
		for(int i=0;i<column;i++)
		{
			buffer.append(cur.getColumnName(i));
			buffer.append(": "+cur.getString(i));
			if(i<(column-1))
				buffer.append(", ");
		}
		buffer.append("}");
		return buffer.toString();
	}
	
	protected static float getSpeedDefault(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[5]));}
	/**
	 * Needs a column named count in the query result, and returns -1 when that value is SQL NULL.
	 */
	protected static  int getCount(Cursor cur){return (cur.isNull(cur.getColumnIndex(count)) ? -1 : cur.getInt(cur.getColumnIndex(count)));}

	protected static void cerateTable(SQLiteDatabase db)
	{
		String statement = "CREATE TABLE IF NOT EXISTS "+TABLE+"("
		+columns[0]+" INTEGER, "
		+columns[1]+" CHAR(30), "
		+columns[2]+" REAL, "
		+columns[3]+" REAL, "
		+columns[4]+" REAL, "
		+columns[5]+" REAL, "
		+columns[6]+" REAL, "
		+columns[7]+" REAL);";
		db.execSQL(statement);
	}
	protected static long create(SQLiteDatabase db, String provider,double lat, double lon,double alt, float speed, float bearing, float accuracy)
	{
		ContentValues values = new ContentValues();
		// The stored time is when the row was inserted, not the time of the fix.
		values.put(columns[0],System.currentTimeMillis());
		values.put(columns[1],provider);
		values.put(columns[2],lat);
		values.put(columns[3],lon);
		values.put(columns[4],alt);
		values.put(columns[5],speed);
		values.put(columns[6],bearing);
		values.put(columns[7],accuracy);
		return db.insert(TABLE,null, values);
	}
	public static long create(SQLiteDatabase db,Location loc)
	{
		// Missing values are stored as markers: -1 for altitude, speed and accuracy, and -400 for
		// bearing, which lies outside the 0 to 360 range.
		return create(db,
		loc.getProvider(),
		loc.getLatitude(),loc.getLongitude(),
		loc.hasAltitude()?loc.getAltitude():-1,
		loc.hasSpeed()?loc.getSpeed():-1,
		loc.hasBearing()?loc.getBearing():-400,
		loc.hasAccuracy()?loc.getAccuracy():-1);
	}
	public static Location convertLocation(Cursor cur)
	{
		// Stored markers come back as ordinary values, and the Location setters mark each field as
		// present.
		Location loc=new Location(LocationManager.GPS_PROVIDER);
		loc.setTime(getTime(cur));
		loc.setProvider(getProvider(cur));
		loc.setLatitude(getLatitude(cur));
		loc.setLongitude(getLongitude(cur));
		loc.setAltitude(getAltitude(cur));
		loc.setSpeed(getSpeedDefault(cur));
		loc.setBearing(getBearing(cur));
		loc.setAccuracy(getAccuracy(cur));
		return loc;
	}

	public static Cursor getPoints(SQLiteDatabase db)
	{
		// Sorted by time ascending so a replay follows the recorded order.
		return db.query(TABLE,columns,null,null,null,null,columns[0]+" ASC",null);
	}
}
