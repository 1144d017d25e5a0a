/*
 * These tests write legacy .info logs into a temporary folder and run ImportOldData over them.
 * They then inspect the resulting routes and points in the app's database. importFolder points the
 * import at that folder, waits for the "isoldimport" preference that signals the end, and runs the
 * main looper so queued UI work such as the toast takes place. The static path is swapped in and
 * restored in finally, so it must not be read by other code while a test runs.
 */
package com.mivinia.oldimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mivinia.database.DataPoint;
import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImportOldDataTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The import run on the logs in the folder, as the service's first start runs it; the app's database. */
    private SQLiteDatabase importFolder() throws Exception {
        String path = ImportOldData.path;
        // The import is pointed at the temporary folder. The old value is put back in finally.
        ImportOldData.path = folder.getRoot() + "/";
        Application context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new Database(context).getWritableDatabase();
        try {
            new ImportOldData(context, db);
            // This polls up to 100 times at 50 ms, about 5 s, for the finished flag. If the flag
            // never appears, the test goes on and the assertions below fail instead.
            for (int i = 0; i < 100 && !PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("isoldimport", false); i++)
                Thread.sleep(50);
            // This runs the tasks the import queued on the main thread, such as the toast checked
            // by the tests.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ImportOldData.path = path;
        }
        return db;
    }

    @Test
    public void legacyLogIsImportedIntoRouteAndPoints() throws Exception {
        // the old version's log: start, end, move s, stop s, avg, distance, max speed; then "route poitns" and
        // points as lat, lon, alt, time, accuracy, speed, bearing
        File log = new File(folder.getRoot(), "Morning.info");
        // The file name without .info becomes the route name. Start time, moving and stopped
        // seconds, distance and maximum speed map to the route's columns, and each line after the
        // "route poitns" line becomes one point.
        Files.write(log.toPath(), ("1400000000000.0, 1400000600000.0, 500.0, 100.0, 5.0, 3000.5, 12.5\n"
                + "route poitns\n"
                + "55.75, 37.61, 150.0, 1400000001000.0, 5.0, 10.0, 90.0\n"
                + "55.76, 37.62, 151.0, 1400000002000.0, 5.0, 12.5, 91.0\n").getBytes("UTF-8"));
        SQLiteDatabase db = importFolder();
        assertEquals("Trips from the previous version imported", ShadowToast.getTextOfLatestToast());

        Cursor route = DataRoute.getRoutes(db);
        assertEquals(1, route.getCount());
        route.moveToFirst();
        assertEquals("Morning", DataRoute.getName(route));
        assertEquals(1400000000000L, DataRoute.getStartTime(route));
        assertEquals(500, DataRoute.getTimeMove(route));
        assertEquals(100, DataRoute.getTimeStop(route));
        assertEquals(3000.5, DataRoute.getTotalDistance(route), 0);
        assertEquals(12.5, DataRoute.getSpeedMax(route), 0);
        // Two point lines give two points. The last point carries the second line's time, latitude
        // and speed.
        Cursor points = DataPoint.getPoints(db, DataRoute.getId(route));
        assertEquals(2, points.getCount());
        points.moveToLast();
        assertEquals(1400000002000L, DataPoint.getTime(points));
        assertEquals(55.76, DataPoint.getLatitude(points), 0);
        assertEquals(12.5, DataPoint.getSpeed(points), 0);
        // The route's maximum point speed is 12.5, the second point's speed.
        assertEquals(12.5, DataPoint.getMaxSpeed(db, DataRoute.getId(route)), 0);
        points.close();
        route.close();
        db.close();
    }

    @Test
    public void logWithAFirstLineThatIsNotALogsIsSkippedAndTheImportEnds() throws Exception {
        // The first field, "started", is not a number. The import must still finish and set the
        // flag while adding no ROUTE row.
        Files.write(new File(folder.getRoot(), "Broken.info").toPath(),
                "started, 1400000600000.0, 500.0, 100.0, 5.0, 3000.5, 12.5\nroute poitns\n".getBytes("UTF-8"));
        SQLiteDatabase db = importFolder();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("isoldimport", false));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ROUTE"));
        db.close();
    }
}
