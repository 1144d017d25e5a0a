/*
 * These tests run RouteInfo against the app's database under Robolectric, with one database opened
 * before each test and closed after it. The record helper builds a route from fixed fixes and
 * timer ticks. It leaves in distance the expected length, which the tests compare with what the
 * database and RouteInfo report. Tests check the listing, point storage, rename and delete of a
 * saved route, that only an unsaved route resumes, and the summed statistics over saved routes.
 */
package com.mivinia.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.mivinia.gpstracker.GlobalValues;
import com.mivinia.speedtracker.tracking.RouteData;
import com.mivinia.speedtracker.tracking.Statistics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routes recorded the way GPSTrackingService records them: RouteInfo create, fixes, 1 s ticks, save. */
@RunWith(RobolectricTestRunner.class)
public class RouteInfoTest {
    private SQLiteDatabase db;
    /**
     * This is the sum of Location.distanceTo between consecutive fixes of the latest record call.
     * Each call resets it.
     */
    private float distance;

    @Before
    public void open() {
        db = new Database(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * The cursor is closed even though only its count is needed.
     */
    private static int count(Cursor cursor) {
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /** Seven moving fixes 1 s apart at 10..16 m/s, then a stop held for 3 s. */
    private RouteInfo record(boolean save) {
        RouteInfo route = new RouteInfo();
        route.create(db);
        distance = 0;
        Location last = null;
        // Eight fixes at 0 to 7000 ms, each 0.0001 degrees further north. Speeds run 10 to 16 for
        // i 0 to 6, then 0. Ticks add 7 × 1000 ms of moving and one 3000 ms stop.
        for (int i = 0; i <= 7; i++) {
            Location fix = new Location("gps");
            fix.setTime(1000L * i);
            fix.setLatitude(55.75 + 0.0001 * i);
            fix.setLongitude(37.61);
            fix.setSpeed(i < 7 ? 10 + i : 0);
            if (last != null) distance += last.distanceTo(fix);
            last = fix;
            route.addLocation(fix);
            route.addTime(i < 7 ? 1000 : 3000);
        }
        // Passing true is what makes the route appear as saved, as the first test checks before
        // and after the same call.
        if (save) route.cancel(true);
        return route;
    }

    @Test
    public void savedRouteIsListedWithItsTotalsThenRenamedAndDeleted() {
        RouteInfo route = record(false);
        long id = RouteInfo.getID();
        // The route is not listed while it is still being recorded.
        assertEquals(0, count(DataRoute.getRoutes(db)));
        route.cancel(true);

        Cursor routes = DataRoute.getRoutes(db);
        assertEquals(1, routes.getCount());
        routes.moveToFirst();
        RouteData data = new RouteData(routes);
        assertEquals(id, data.GetId());
        assertEquals(distance, data.GetDistance(), 0.01);
        // 7 s moving plus 3 s stopped gives 10 s elapsed. The maximum speed of 16 comes from the
        // fix with i = 6.
        assertEquals(7, data.GetTimeMove());
        assertEquals(3, data.GetTimeStop());
        assertEquals(10, data.GetTimeElapsed());
        assertEquals(16, data.GetSpeedMax(), 0);
        // the first fix only places the route; the next six and the stop are stored, oldest first
        Cursor points = DataPoint.getPoints(db, id);
        assertEquals(7, points.getCount());
        points.moveToFirst();
        assertEquals(1000, DataPoint.getTime(points));
        points.close();
        routes.close();

        assertTrue(RouteInfo.rename(db, id, "Commute"));
        routes = DataRoute.getRoute(db, id);
        routes.moveToFirst();
        assertEquals("Commute", DataRoute.getName(routes));
        assertEquals(distance, DataRoute.getTotalDistance(routes), 0.01);
        routes.close();

        assertTrue(RouteInfo.delete(db, id));
        assertEquals(0, count(DataRoute.getRoutes(db)));
        assertEquals(0, DataPoint.getCountPointsRoute(db, id));
    }

    @Test
    public void onlyTheUnfinishedRouteIsResumed() {
        // Nothing resumes from an empty database, nor after a route was saved.
        assertFalse(new RouteInfo().resume(db));
        record(true);
        assertFalse(new RouteInfo().resume(db));

        record(false);
        long id = RouteInfo.getID();
        RouteInfo resumed = new RouteInfo();
        assertTrue(resumed.resume(db));
        // getID is static, so resuming sets it back to the unfinished route's id.
        assertEquals(id, RouteInfo.getID());
        assertEquals(distance, resumed.getDistance(), 0.01);
        assertEquals(7, resumed.getTimeMove());
        assertEquals(3, resumed.getTimeStop());
        assertEquals(16, resumed.getSpeedMax(), 0);
        // 55.75 + 7 × 0.0001 = 55.7507, the latitude of the last fix.
        assertEquals(55.7507, resumed.getLatitude(), 1e-9);
        assertTrue(resumed.isSaveRoute());
    }

    @Test
    public void statisticsSumSavedRoutesOnly() {
        record(true);
        record(true);
        // This third route is left unsaved and must be excluded from every total below.
        record(false);
        Cursor cursor = DataRoute.getFullStatistics(db);
        cursor.moveToFirst();
        Statistics statistics = new Statistics(cursor);
        assertEquals(2, statistics.count);
        assertEquals(2 * distance, statistics.distance, 0.01);
        // The totals are twice one route: 2 × 7 s moving, 2 × 3 s stopped, 2 × 10 s elapsed.
        assertEquals(14, statistics.timeMove);
        assertEquals(6, statistics.timeStop);
        assertEquals(20, statistics.timeElapsed);
        assertEquals(16, statistics.speedMax, 0);
        // Without stop detection, average speed divides by elapsed time (20 s). With it, the
        // divisor is moving time (14 s).
        assertEquals(2 * distance / 20, statistics.speedAvg, 0.001);
        GlobalValues.AutoStopDetection = true;
        try {
            assertEquals(2 * distance / 14, DataRoute.getSpeedAvg(cursor), 0.001);
        } finally {
            // The global flag is reset in finally so later tests are not affected by it.
            GlobalValues.AutoStopDetection = false;
            cursor.close();
        }
    }
}
