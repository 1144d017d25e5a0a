/*
 * Imports a route from a CSV file at a fixed path into the database: the first line only creates a
 * route record, and every later line becomes a GPS location built from its sixth and seventh
 * comma-space-separated fields, with times assigned one second apart starting from the current
 * clock.
 */
package com.mivinia.views;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExportInDB {	
	
	private SQLiteDatabase sdb;
	private Location old_point = null;
	private RouteInfo cur;
	
	public ExportInDB(Context c) {
				
		// The database is opened and the import runs inside the constructor, so constructing the
		// object performs the whole import.
		sdb = new Database(c).getWritableDatabase();
		
		readCSV();
	}

	private void readCSV() {
		FileReader fr = null;
		try {
			File f = new File("/sdcard/speedtracker/route400411948.000000.csv");

			fr = new FileReader(f);

			BufferedReader br = new BufferedReader(fr);
			String s = "";
			long time = System.currentTimeMillis();
			while ((s = br.readLine()) != null) {
				if (cur == null) {
					// first line only creates the route
					cur = new RouteInfo();
					cur.create(sdb);
				}
				else {
					// Fields 5 and 6 are read as latitude and longitude, so each data line needs
					// at least seven fields.
					String[] data = s.split(", ");
											
					Location point = new Location("gps");
					point.setTime(time);
					point.setLatitude(Double.parseDouble(data[5]));
					point.setLongitude(Double.parseDouble(data[6]));
					if (old_point == null) {
						cur.addLocation(point);
					}
					else {
						double dist = old_point.distanceTo(point);
						float bearing = old_point.bearingTo(point);
						point.setBearing(bearing);
						// Speed is the distance to the previous point in metres divided by 1000,
						// e.g. points 250 m apart give 0.25; the first point gets no bearing or
						// speed.
						point.setSpeed((float)dist/1000);
						cur.addLocation(point);
					}
					old_point = point;
					time+=1000;
				}
			}
			cur.cancel(true);
		} catch (IOException e) {
		} finally {
			try {
				if (fr != null) fr.close();
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Parses date and time strings joined by a space with the pattern shown, returning epoch
	 * milliseconds, or -1 if parsing fails.
	 */
	private long getTime(String d, String t) {
		SimpleDateFormat formatter = new SimpleDateFormat ("d/M/yy hh:mm:ss aa zzzz");
		Date date = null;
		String str = d+" "+t;
		long l = -1;
		try
		{
		    date = formatter.parse(str);
		    l = date.getTime();
		}
		catch (Exception e){}
		
		return l;
	}
}
