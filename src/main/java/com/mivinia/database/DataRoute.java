/*
 * Keeps one row per recorded route in the ROUTE table. create opens a route with its start time
 * and zeroed totals, update later writes the name, end time and accumulated totals, and the
 * queries split routes by whether end_time is set. The static getters read one cursor row by
 * column name and derive display values: times are stored in milliseconds and returned in seconds,
 * and distance and speed, stored in metres and m/s, are multiplied by Converter factors.
 * getSpeedAvg also reads the global GlobalValues.AutoStopDetection at call time.
 */
package com.mivinia.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivinia.gpstracker.Converter;
import com.mivinia.gpstracker.GlobalValues;

/**
 * Данные о маршруте. Маршрут без времени окончания - не завершённый
 * */
public class DataRoute
{
	/**
	 * Alias of COUNT(*) in getFullStatistics; getCount reads it, so it applies to cursors from
	 * that query.
	 */
	private static String count="count";
	protected static String TABLE="ROUTE";
	/**
	 * Methods address columns by index, e.g. create and update rely on index 3 being end_time and
	 * index 4 time_move.
	 */
	private static String[] columns = {
		"_id",
		"name",
		"start_time",//ms
		"end_time",//ms, null - маршрут не завершён
		"time_move",//ms
		"time_stop",//ms
		"distance",//real, m
		"max_speed"//real, m/s
	};

	public static String[] getNameColumns(){return columns;}

	public static long getId(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[0]));}
	public static String getName(Cursor cur)
	{
		int i=cur.getColumnIndex(columns[1]);
		// A route with NULL name is shown by its start time, formatted by Converter.timeToString.
		return cur.isNull(i)?Converter.timeToString(getStartTime(cur)):cur.getString(i);
	}
	public static long getStartTime(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[2]));}
	public static long getTimeMoveMS(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[4]));}
	public static long getTimeStopMS(Cursor cur){return cur.getLong(cur.getColumnIndex(columns[5]));}
	public static long getTimeMove(Cursor cur){return getTimeMoveMS(cur)/1000;}
	public static long getTimeStop(Cursor cur){return getTimeStopMS(cur)/1000;}
	/**
	 * Milliseconds are summed before dividing: 1500 + 1500 ms gives 3 s, where dividing each first
	 * would give 2.
	 */
	public static long getFullTime(Cursor cur){return (getTimeMoveMS(cur)+getTimeStopMS(cur))/1000;}
	public static float getTotalDistanceDefault(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[6]));}
	public static float getSpeedMaxDefault(Cursor cur){return cur.getFloat(cur.getColumnIndex(columns[7]));}
	public static double getTotalDistance(Cursor cur){return getTotalDistanceDefault(cur)*Converter.KDistance;}
	public static float getSpeedMax(Cursor cur){return getSpeedMaxDefault(cur)*Converter.KSpeed;}
	public static float getSpeedAvg(Cursor cur)
	{
		// With auto-stop detection on, stopped time is left out of the average; otherwise move
		// plus stop time is used.
		long time=GlobalValues.AutoStopDetection?getTimeMove(cur):getFullTime(cur);
		// Metres over whole seconds gives m/s before scaling, e.g. 1000 m over 200 s is 5; a time
		// under one second rounds to 0 and the average is 0.
		return (time>0?getTotalDistanceDefault(cur)/((float)time):0)*Converter.KSpeed;
	}
	/**
	 * -1 stands for a NULL count.
	 */
	public static int getCount(Cursor cur){return (cur.isNull(cur.getColumnIndex(count)) ? -1 : cur.getInt(cur.getColumnIndex(count)));}

	protected static void createTable(SQLiteDatabase db)
	{
		// AUTOINCREMENT keeps SQLite from reusing a deleted route's _id; name and end_time have no
		// default and stay NULL until update sets them.
		String statement = "CREATE TABLE IF NOT EXISTS "+TABLE+"("
		+columns[0]+" INTEGER PRIMARY KEY AUTOINCREMENT, "
		+columns[1]+" TEXT, "
		+columns[2]+" INTEGER, "
		+columns[3]+" INTEGER, "
		+columns[4]+" INTEGER, "
		+columns[5]+" INTEGER, "
		+columns[6]+" REAL, "
		+columns[7]+" REAL);";
		db.execSQL(statement);
	}

	/**
	 * Opens an unfinished route: name and end_time stay NULL, totals start at 0. Returns the new
	 * _id, or -1 on failure.
	 */
	public static long create(SQLiteDatabase db, long start)
	{
		ContentValues values = new ContentValues();
		values.put(columns[2],start);
		values.put(columns[4],0);
		values.put(columns[5],0);
		values.put(columns[6],0);
		values.put(columns[7],0);
		return db.insert(TABLE,null,values);
	}
	public static boolean delete(SQLiteDatabase db, long id)
	{
		return db.delete(TABLE,columns[0]+" = "+id,null)>0;
	}
	/**
	 * null или -1 - значение не меняется
	 * */
	public static boolean update(SQLiteDatabase db, long id, String name, long end, long time_move, long time_stop, float distance, float speed_max)
	{
		// Each argument goes in only when it differs from its sentinel, so -1 always means
		// unchanged for the numeric fields and null for the name.
		ContentValues values = new ContentValues();
		if(name!=null) values.put(columns[1],name);
		if(end!=-1) values.put(columns[3],end);
		if(time_move!=-1) values.put(columns[4],time_move);
		if(time_stop!=-1) values.put(columns[5],time_stop);
		if(distance!=-1) values.put(columns[6],distance);
		if(speed_max!=-1) values.put(columns[7],speed_max);
		// With nothing to write, && skips the database and the result is false; otherwise true
		// only if a row with that id was changed.
		return values.size()>0 && db.update(TABLE,values,columns[0]+" = "+id,null)>0;
	}

	public static Cursor getNotEndRoute(SQLiteDatabase db)
	{
		// Newest unfinished route by start time, at most one row; empty when every route has an
		// end time.
		return db.query(TABLE,columns,columns[3]+" IS NULL",null,null,null,columns[2]+" DESC","1");
	}
	public static Cursor getRoutes(SQLiteDatabase db)
	{
		// Finished routes only, newest first.
		return db.query(TABLE,columns,columns[3]+" IS NOT NULL",null,null,null,columns[2]+" DESC",null);
	}
	public static Cursor getRoute(SQLiteDatabase db, long id)
	{
		return db.query(TABLE,columns,columns[0]+" = "+id,null,null,null,null,null);
	}
	/**
	 * Итог по всем сохранённым маршрутам: суммы под именами колонок маршрута и count
	 * */
	public static Cursor getFullStatistics(SQLiteDatabase db)
	{
		// The aliases reuse the route column names, so the route getters such as getTimeMove,
		// getTotalDistance and getSpeedAvg read the totals row; max_speed takes MAX, not SUM. With
		// no finished routes count is 0 and the sums are NULL.
		return db.rawQuery("SELECT "
		+"SUM("+columns[4]+") AS "+columns[4]+", "
		+"SUM("+columns[5]+") AS "+columns[5]+", "
		+"SUM("+columns[6]+") AS "+columns[6]+", "
		+"MAX("+columns[7]+") AS "+columns[7]+", "
		+"COUNT(*) AS "+count
		+" FROM "+TABLE+" WHERE "+columns[3]+" IS NOT NULL",null);
	}
}
