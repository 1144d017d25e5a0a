/*
 * Writes a stored route's points to a file in a fixed folder on external storage, as GPX, KML or
 * CSV, and can wrap that file in a share intent. The constructors pick the format and, for CSV,
 * the distance and speed units. save reads the route row to name the file, then reads the point
 * rows and passes their cursor to one writer method chosen by format. sendFile and send call save,
 * so each share writes the file again. The CSV writer shares a static, lazily built time-zone
 * suffix with getGMT and clears it when it ends.
 */
package com.mivinia.social;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.text.format.DateFormat;

import com.mivinia.database.DataPoint;
import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;
import com.mivinia.gpstracker.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Export {

    /**
     * Folder every export is written to; the constructors create it, and save names its files
     * inside it.
     */
    private static String exportPath = Environment.getExternalStorageDirectory() + "/Speedtracker/";

    /**
     * Multipliers from metres and from metres per second to the chosen units, with their labels.
     * They stay metric unless the three-argument constructor picks another unit, and only the CSV
     * writer uses them.
     */
    private float k_distance = 1.f;
    private float k_speed = 1.f; // m/s
    private String unitDistance = "m";
    private String unitSpeed = "m/s";
    /**
     * Cached UTC offset text for CSV rows. getGMT builds it on first use, and each CSV export
     * resets it to null at its end, so the next export reads the offset again.
     */
    private static String gmtval = null;

    /**
     * Format used by save and sendFile; GPX unless set otherwise.
     */
    private FileExportType export_type = FileExportType.GPX;
    private Context context = null;

    public Export(Context c) {
        context = c;
        _createForder();
    }

    public Export(Context c, FileExportType type) {
        context = c;
        export_type = type;
        _createForder();
    }

    /**
     * unitType 1 gives miles, 2 nautical miles and 3 kilometres; any other value keeps metres and
     * metres per second.
     */
    public Export(Context c, FileExportType type, int unitType) {
        context = c;
        export_type = type;
        _createForder();
        switch (unitType) {
        case 1:
            k_distance = 0.0006213712f; // miles
            // The speed factor is the distance factor times 3600 seconds per hour. For km it is
            // 3.6, so 10 m/s becomes 36 km/h; for miles it is about 2.237.
            k_speed = k_distance * 3600;
            unitDistance = context.getString(R.string.dimension_mi);
            unitSpeed = context.getString(R.string.dimension_mph);
            break;
        case 2:
            k_distance = 1 / 1852.f; // nautic miles
            k_speed = k_distance * 3600;
            unitDistance = context.getString(R.string.dimension_nmi);
            unitSpeed = context.getString(R.string.dimension_kn);
            break;
        case 3:
            k_distance = 1 / 1000.f; // km
            k_speed = k_distance * 3600;
            unitDistance = context.getString(R.string.dimension_km);
            unitSpeed = context.getString(R.string.dimension_kmh);
            break;
        default:
            break;
        }
    }

    /**
     * Changes the format for later save calls; the unit settings from the constructor stay as they
     * are.
     */
    public void setTypeExport(FileExportType type) {
        export_type = type;
    }

    private void _createForder() {
        File folder = new File(exportPath);
        // Creates any missing parent folders too; a folder that already exists is left as it is.
        folder.mkdirs();
    }

    /**
     * Returns the path of the written file, or null when no file exists afterwards, for example
     * when a writer hit an IOException and deleted it.
     */
    public String save(long id) {
        SQLiteDatabase sdb = new Database(context).getReadableDatabase();
        Cursor res = DataRoute.getRoute(sdb, id);

        // The route's start time names the file, so the cursor must sit on its first row before
        // DataRoute.getStartTime reads it; the name is the start time followed by the extension
        // from FileExportType, such as .gpx.
        res.moveToFirst();
        File file = null;
        try {
            file = new File(exportPath,
                    DataRoute.getStartTime(res) + FileExportType.getFileType(context, export_type));
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The route cursor is only needed for the name, so it is closed here, while the
            // database stays open for the point query.
            if (res != null && !res.isClosed()) {
                res.close();
            }
        }

        Cursor points = null;
        try {
            points = DataPoint.getPoints(sdb, id);
            if (points != null && !points.isClosed()) {
                // Any type other than KML or CSV falls through to GPX.
                switch (export_type) {
                case KML:
                    _convertKML(file, points);
                    break;
                case CSV:
                    _convertCSV(file, points);
                    break;
                default:
                    _convertGPX(file, points);
                    break;
                }
            }
        } finally {
            if (points != null && !points.isClosed()) {
                points.close();
            }
            // The database is closed last, after the points cursor, whether or not a writer threw.
            sdb.close();
        }
        return (file != null && file.exists()) ? file.getPath() : null;
    }

    public void send(long id, String title, String mes) {
        Intent intent = sendFile(id, title, mes);
        // The context may not be an activity, and starting an activity from a non-activity context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public Intent sendFile(long id, String title, String mes) {
        // Writes the file first, then turns its path into a file scheme URI for the stream extra.
        String file_export = "file://" + save(id);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type follows the current format so receiving apps can match it.
        intent.setType(export_type == FileExportType.CSV ? "text/csv" : export_type == FileExportType.KML
                ? "application/vnd.google-earth.kml+xml" : "application/gpx+xml");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(file_export));
        // The message is parsed as HTML, so the text extra carries styled text.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mes));

        return intent;
    }

    /**
     * Writes a GPX 1.1 route with one rtept per point in cursor order, giving latitude and
     * longitude only.
     */
    private void _convertGPX(File f, Cursor cur) {
        try (FileWriter writer = new FileWriter(f)) {
            writer.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" +
                    "<gpx version=\"1.1\" creator=\"SpeedTracker\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n" +
                    "    <rte>\n");
            if (cur != null && !cur.isClosed()) {
                if (cur.moveToFirst()) {
                    do {
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale; %f writes six decimals.
                        writer.append(String.format(Locale.US, "        <rtept lat=\"%f\" lon=\"%f\"/>\n",
                                DataPoint.getLatitude(cur), DataPoint.getLongitude(cur)));

                    } while (cur.moveToNext());
                }
            }
            writer.append("    </rte>\n" +
                    "</gpx>");

            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the partial file is removed, so save then returns null.
            f.delete();
        }
    }

    /**
     * Writes one CSV row per point: date, clock time with UTC offset, time since the first point,
     * running distance, speed, then latitude, longitude, accuracy and altitude.
     */
    private void _convertCSV(File f, Cursor cur) {
        long start_time = -1;
        double dis = 0;
        Location oldPoint = null;
        String header = "Date, Time, Elapsed time, Distance(%s), Speed (%s), Latitude, Longitude, Accuracy (meters), Altitude\n";
        try (FileWriter writer = new FileWriter(f)) {
            writer.append(String.format(header, unitDistance, unitSpeed));
            if (cur != null && !cur.isClosed()) {
                if (cur.moveToFirst()) {
                    do {
                        long time = DataPoint.getTime(cur);

                        // The first row's time becomes the zero for elapsed time, so that row
                        // shows 00:00.
                        if (start_time == -1) {
                            start_time = time;
                        }

                        writer.append(DateFormat.format("dd/MM/yy", new Date(time)));
                        writer.append(", ");
                        SimpleDateFormat sdf = new SimpleDateFormat("h:mm:ss a 'GMT'"); // the format of your date
                        // The clock time ends in a literal GMT, and getGMT appends the offset to
                        // it, giving for example 3:05:07 PM GMT+2.
                        writer.append(sdf.format(new Date(time)));

                        writer.append(getGMT());
                        writer.append(", ");
                        writer.append(convertTime(time - start_time));
                        writer.append(", ");

                        Location point = DataPoint.convertLocation(cur);
                        if (oldPoint != null) {
                            // Distance adds the straight-line metres between consecutive points,
                            // so the first row shows 0.00 and the column never decreases.
                            dis += point.distanceTo(oldPoint);
                        }
                        writer.append(String.format(Locale.US, "%.2f, ", dis * k_distance));
                        oldPoint = point;

                        writer.append(String
                                .format(Locale.US, "%.1f, ", DataPoint.getSpeed(cur) * k_speed));
                        // oldPoint now holds the current row's location, so these fields belong to
                        // this row.
                        writer.append(String.format(Locale.US, "%.6f, %.6f, %.6f, %.6f",
                                oldPoint.getLatitude(), oldPoint.getLongitude(),
                                oldPoint.getAccuracy(), oldPoint.getAltitude()));
                        writer.append("\n");

                        writer.flush();
                    } while (cur.moveToNext());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        }
        // Reset so that a later export, possibly after a time-zone change, recomputes the offset.
        gmtval = null;
    }

    /**
     * getTimezoneOffset counts minutes west of UTC. At UTC+5:30 it returns -330, so h is 5 and m
     * is 30, giving +5:30. At UTC-3 it returns 180, giving -3 with no minutes part. The offset is
     * taken for the current moment, not for each row's time.
     */
    private String getGMT() {
        if (gmtval == null) {
            int i = new Date(System.currentTimeMillis()).getTimezoneOffset();
            int h = i / -60;
            int m = Math.abs(i) % 60;
            gmtval = h >= 0 ? "+" : "";
            gmtval += h;
            if (m != 0) {
                gmtval += String.format(":%02d", m);
            }
        }
        return gmtval;
    }

    /**
     * Writes a KML document with one styled LineString placemark, clamped to the ground and named
     * after the file.
     */
    private void _convertKML(File f, Cursor cur) {
        try (FileWriter writer = new FileWriter(f)) {
            writer.append("<?xml version='1.0' encoding='UTF-8'?>\n"
                    + "<kml xmlns='http://www.opengis.net/kml/2.2'>\t\t\t\n"
                    + "\t<Document>\t\t\t\t\t\t\t\t\t\t\t\n"
                    + "\t\t<name>"
                    + f.getName()
                    + "</name>\t\t\t\t\t\n"
                    + "\t\t<description></description>\t\t\t\t\t\t\n"
                    + "\t\t<Style id='yellowLineGreenPoly'>\t\t\t\t\n"
                    + "\t\t\t<LineStyle>\t\t\t\t\t\t\t\t\t\n"
                    + "\t\t\t\t<color>7f00ffff</color>\t\t\t\t\t\n"
                    + "\t\t\t\t<width>4</width>\t\t\t\t\t\t\n"
                    + "\t\t\t</LineStyle>\t\t\t\t\t\t\t\t\n"
                    + "\t\t\t<PolyStyle>\t\t\t\t\t\t\t\t\t\n"
                    + "\t\t\t\t<color>7f00ff00</color>\t\t\t\t\t\n"
                    + "\t\t\t</PolyStyle>\t\t\t\t\t\t\t\t\n"
                    + "\t\t</Style>\t\t\t\t\t\t\t\t\t\t\n"
                    + "\t\t<Placemark>\t\t\t\t\t\t\t\t\t\t\n"
                    + "\t\t\t<name>Saved Route</name>\t\t\t\t\t\n"
                    + "\t\t\t<description>Saved Route from Speed Tracker</description> \n"
                    + "\t\t\t<styleUrl>#yellowLineGreenPoly</styleUrl>\t\n"
                    + "\t\t\t<LineString>\t\t\t\t\t\t\t\t\n"
                    + "\t\t\t\t<altitudeMode>clampToGround</altitudeMode>\n"
                    + "\t\t\t\t<coordinates>\n");

            if (cur != null && !cur.isClosed()) {
                if (cur.moveToFirst()) {
                    do {
                        // KML coordinates are longitude, latitude and altitude in that order,
                        // separated by commas, with whitespace between tuples.
                        writer.append(String.format(Locale.US, "%f,%f,%f \n", DataPoint.getLongitude(cur),
                                DataPoint.getLatitude(cur), DataPoint.getAltitude(cur)));

                    } while (cur.moveToNext());
                }
            }

            writer.append("</coordinates>\n" +
                    "           </LineString>\n" +
                    "       </Placemark>\n" +
                    "   </Document>\n" +
                    "</kml>");

            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        }

    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up, with seconds rounded. For
     * example, 3,725,400 ms gives h 1, a remainder of 125,400, m 2 and s 5, so the result is
     * 01:02:05.
     */
    private String convertTime(long val) {
        int h = (int) (val / (3600 * 1000));
        long l = val % (3600 * 1000);
        int m = (int) (l / (60 * 1000));
        int s = Math.round((l % (60 * 1000)) / 1000.f);
        StringBuilder sb = new StringBuilder();
        if (h > 0) {
            sb.append(String.format("%02d", h)).append(':');
        }
        sb.append(String.format("%02d", m)).append(':');
        sb.append(String.format("%02d", s));
        return sb.toString();
    }

}
