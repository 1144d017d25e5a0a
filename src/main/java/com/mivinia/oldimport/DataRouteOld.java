/*
 * Turns one old log file into a route row and its point rows in an SQLite database. The
 * constructor parses the header line, and addPoints parses each point line into an inner
 * DataPointOld. The database steps must follow in order. createId checks for a matching route and
 * inserts a placeholder row whose id becomes _id. importPointData then writes each point with that
 * _id, and endConvertRoute overwrites the placeholder with the parsed values. The shared columns
 * field is reloaded by each step from DataRoute's or DataPoint's column names and is read by
 * index.
 */
package com.mivinia.oldimport;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mivinia.database.DataPoint;
import com.mivinia.database.DataRoute;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * $.**************************************  Class  DataRouteOld  *****************************************************.$
 * data structure modul class consider all properties loaded rout: first data, last data, time move, stop, max speed
 * support parsing data from data loading
 * create, send to drop data in database when processing old import data.
 */
public class DataRouteOld {
    /**
     * True only when the header had exactly seven fields and every field read parsed as a number.
     */
    private boolean create = false;
    private String name;
    /**
     * File name without the suffix, which deleteOldLog uses to rebuild the path.
     */
    private String file;
    private long start_time, end_time, time_move, time_stop;
    private float distance, max_speed;

    /**
     * Points in file order; importPointData inserts them in this same order.
     */
    private List<DataPointOld> points = new ArrayList<DataPointOld>();

    /**
     * Row id from createId; every point row refers to it, and endConvertRoute updates that row.
     */
    protected long _id;
    /**
     * Reloaded by isCreatedDublicat, endConvertRoute and each point insert; createId uses the
     * names that isCreatedDublicat left here just before.
     */
    private String[] columns;


    /**
     * The header is split on ", ": field 0 is start, 1 end, 2 and 3 times scaled by 1000, 5
     * distance and 6 max speed, and field 4 is not read. For example, "1400000000.6, 1400003600,
     * 1200.5, 300, x, 12.5, 30" gives start_time 1400000001, time_move 1200500 and time_stop
     * 300000. A field that is not numeric throws NumberFormatException to the caller.
     */
    public DataRouteOld(String old_data, String name_file){
        file = name_file;

        String el[] = old_data.split(", ");

        if ( el.length == 7 ){

            String def_name = "" + Math.round(Double.valueOf(el[0].toString()) );

            // A file named after the rounded start time, such as "1400000001" above, leaves name
            // null; any other non-empty file name becomes the route name.
            if ( def_name.equals(name_file) ){
                name_file = null;
            }

            if ( name_file != null && !name_file.isEmpty() ){
                name = name_file;
            }

            start_time = Math.round(Double.valueOf(el[0].toString()));

            end_time = Math.round(Double.valueOf(el[1].toString()));

            time_move = Math.round(Double.valueOf(el[2].toString()) * 1000 );

            time_stop = Math.round(Double.valueOf(el[3].toString()) * 1000 );

            distance = Float.valueOf(el[5].toString());

            max_speed = Float.valueOf(el[6].toString());

            create = true;
        }
    }

    @Override
    public String toString() {
        return "DataRouteOld{" +
                "_id:" + _id +
                ", name:" + name +
                ", start_time:" + start_time +
                ", end_time:" + end_time +
                ", time_move:" + time_move +
                ", time_stop:" + time_stop +
                ", distance:" + distance +
                ", max_speed:" + max_speed +
                '}';
    }

    public boolean isCreated(){return create;}

    /**
     * Null, empty and non-seven-field lines are ignored; a field that fails to parse is printed
     * and that point is skipped.
     */
    public void addPoints(String val){
        try {
            if ( val != null && !val.isEmpty() ){

                String res[] = val.split(", ");

                if ( res.length == 7 ) {
                    points.add(new DataPointOld(res));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Numbers go into the selection as text, with floats widened to double, and the name, when
     * present, is bound as a ? argument. Without a name, any route with equal numbers counts as a
     * duplicate. A null or closed database gives false.
     */
    private boolean isCreatedDublicat(SQLiteDatabase sdb){
        columns = DataRoute.getNameColumns();

        if ( sdb != null && sdb.isOpen()  ){
            String selection = columns[2] + " = " + start_time
                    +" AND "+columns[3]+" = "+end_time
                    +" AND "+columns[4]+" = "+time_move
                    +" AND "+columns[5]+" = "+time_stop
                    +" AND "+columns[6]+" = "+(double) distance
                    +" AND "+columns[7]+" = "+(double) max_speed;
            String[] selectionArgs = null;

            if ( name != null && !name.isEmpty() ){
                selection += " AND "+columns[1]+" = ?";
                selectionArgs = new String[]{ name };
            }

            Cursor res = sdb.query("ROUTE", columns, selection, selectionArgs, null, null, null);

            if ( res != null && !res.isClosed() ){

                if ( res.getCount() > 0  ) {
                    res.close();

                    ImportOldData.logger(".. files is dublicate");
                    return true;
                }
            }

            if ( res != null )
                res.close();
        }

        return false;
    }

    /**
     * The placeholder holds the current time in column 2 and zeros in columns 4 to 7. Returns true
     * only when no duplicate was found and the database is open.
     */
    public boolean createId( SQLiteDatabase sdb ){
        if ( !isCreatedDublicat(sdb) ){

            if ( sdb != null && sdb.isOpen() ) {
                ContentValues values = new ContentValues();

                values.put(columns[2], System.currentTimeMillis());
                values.put(columns[4], 0);
                values.put(columns[5], 0);
                values.put(columns[6], 0);
                values.put(columns[7], 0);

                _id = sdb.insert("ROUTE", null, values);

                ImportOldData.logger(">>>>> create Old Trip         id:" + _id);

                return true;
            }
        }

        return false;
    }

    /**
     * Writes the parsed header over the row chosen by _id and returns true when a row changed; the
     * name column is written only when a name was parsed.
     */
    public boolean endConvertRoute(SQLiteDatabase sdb){

        if ( sdb != null && sdb.isOpen() ) {

            columns = DataRoute.getNameColumns();

            ContentValues values = new ContentValues();

            if ( name != null && !name.isEmpty() ) {
                values.put(columns[1], name);
            }

            values.put(columns[2], start_time);
            values.put(columns[3], end_time);
            values.put(columns[4], time_move);
            values.put(columns[5], time_stop);
            values.put(columns[6], distance);
            values.put(columns[7], max_speed);

            int n = sdb.update("ROUTE", values, columns[0] + " = " + _id, null);

            ImportOldData.logger("-----  end import id " + _id);

            if ( n > 0 ) {
                return true;
            }
        }

        return false;
    }

    public void importPointData(SQLiteDatabase sdb) {
        for ( int i=0; i<points.size(); i++ ){
            points.get(i)._importPointData(sdb);
        }
    }

    /**
     * Rebuilds path + file + suffix and returns File.delete's result, or false when there is no
     * file name.
     */
    public boolean deleteOldLog(){
        if ( file != null && !file.isEmpty() ) {
            File f = new File(ImportOldData.path + file + ImportOldData.suffix );

            return f.delete();
        }

        return false;
    }

    // $.*******************************************   Sub Class  DataPointOld   *******************************************.$
    private class DataPointOld {
        private long time;
        private double latitude, longitude, altitude;
        private float speed, bearing;

        /**
         * The inner class is not static, so each point reads the outer route's _id and shares its
         * columns field. Fields map as 0 latitude, 1 longitude, 2 altitude, 3 time rounded to a
         * whole number, 5 speed and 6 bearing; field 4 is not read.
         */
        public DataPointOld(String[] res) {
            if ( res != null ) {

                try {
                    time = Math.round(Double.valueOf(res[3].toString()));
                    latitude = Double.valueOf(res[0].toString());
                    longitude = Double.valueOf(res[1].toString());
                    altitude = Double.valueOf(res[2].toString());
                    speed = Float.valueOf(res[5].toString());
                    bearing = Float.valueOf(res[6].toString());
                }catch (Exception e){
                    throw e; // addPoints prints it and skips the point
                }
            }
        }

        /**
         * Column 1 links the point to the route's _id. Returns the new row id, or -1 when the
         * database is null or closed.
         */
        public long _importPointData(SQLiteDatabase sdb){

            long row = -1;

            columns = DataPoint.getNameColumns();

            if ( sdb != null && sdb.isOpen() ){
                ContentValues values = new ContentValues();

                values.put(columns[0], time);
                values.put(columns[1], _id);
                values.put(columns[2], latitude);
                values.put(columns[3], longitude);
                values.put(columns[4], altitude);
                values.put(columns[5], speed);
                values.put(columns[6], bearing);

                row = sdb.insert("POINTS", null, values);
            }

            return row;
        }

        @Override
        public String toString() {
            return "DataPointOld{" +
                    "time:" + time +
                    ", latitude:" + latitude +
                    ", longitude:" + longitude +
                    ", altitude:" + altitude +
                    ", speed:" + speed +
                    ", bearing:" + bearing +
                    '}';
        }
    }
}
