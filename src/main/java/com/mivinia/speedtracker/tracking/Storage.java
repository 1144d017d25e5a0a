/*
 * Reads saved routes and their overall statistics from a readable SQLite database that is opened
 * once and shared by all Storage objects. Single-route and statistics reads take the first cursor
 * row, build the object and close the cursor in a finally block. They return null when the cursor
 * is null, already closed or empty.
 */
package com.mivinia.speedtracker.tracking;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;

public class Storage {	
	
	private SQLiteDatabase readableDb;
	
	public Storage(Context context){
		readableDb = ReadDatabaseHandler.GetDatabaseInstance(context);
	}

	/**
	 * The cursor is returned open. Storage does not close it, so the caller must.
	 */
	public Cursor GetSavedRoutesList(){
		return DataRoute.getRoutes(readableDb);
	}

	public RouteData GetSavedRouteData(Context context, int id) {
		RouteData result = null;		
		Cursor c = DataRoute.getRoute(readableDb, id);
		
		if( c != null && !c.isClosed()) {
			try
			{			
				if (c.moveToFirst()) {			
					result = new RouteData(c);
				}
			}
			finally{
				if( c != null && !c.isClosed()) {
					c.close();
				}
			}
		}
		
		return result;
	}
	
	public Statistics GetStatistics(){
		Statistics result = null;
		
		Cursor cursor = DataRoute.getFullStatistics(readableDb);
		if( cursor != null && !cursor.isClosed()) {
			try
			{			
				if (cursor.moveToFirst()) {
					result = new Statistics(cursor);
				}
			}
			finally{
				if( !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
		
		return result;
	}

	/**
	 * Keeps the database in a static field, so one handle serves every Storage object. It is
	 * opened lazily on the first request and is not closed here.
	 */
	private static class ReadDatabaseHandler
	{
		/**
		 * readable database instance
		 */
		private static SQLiteDatabase readableDb = null;
		
		
		/**
		 * Gets the shared instance of the readable database, opening it on first use.
		 * 
		 * @param context context used to open the database
		 * @return the readable database
		 */
		public static SQLiteDatabase GetDatabaseInstance(Context context)
		{
			if (readableDb == null)
			{
				synchronized (context)
				{
					if (readableDb == null)
					{
						Database db = new Database(context);
						readableDb = db.getReadableDatabase();
					}
				}
			}
			
			return readableDb;
		}
	}	

}
