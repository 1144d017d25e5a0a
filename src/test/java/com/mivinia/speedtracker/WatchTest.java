/*
 * These tests run the watch app and the phone's tracking service together and check what crosses
 * between them. The phone side is driven by GPS fixes fed into its LocationManager shadow, and the
 * watch side by clicks on views of its grid pages. Most tests call startPhone, then open the watch
 * on a chosen page and read the watch's views after letting time pass with idle. The exceptions
 * are one test that starts only the phone process, one that runs without the phone, and one that
 * opens no page.
 */
package com.mivinia.speedtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.wearable.view.GridViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;
import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.speedtracker.activity.BaseSyncActivity;
import com.mivinia.speedtracker.widget.Odometer;
import com.mivinia.speedtracker.widget.OdometerDigit;
import com.mivinia.speedtracker.widget.Speedometer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The watch app and the phone's service in one process, linked by the data layer (WatchHost is the host). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApp.class, qualifiers = "w320dp-h320dp-watch", shadows = PhoneHost.LegacyGpsStatus.class)
public class WatchTest {
    private WatchHost host;
    /**
     * Counts the fixes sent in this test. JUnit makes a new instance per test method, so the count
     * starts at zero in each test.
     */
    private int fixes;

    @Before
    public void host() throws Exception {
        host = new WatchHost();
    }

    /** A second passes, then a GPS fix on the phone. */
    private void fix(float speed) {
        host.idle(1000);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Each fix moves 1e-4 degrees north of the last, so every fix has a new position: the
        // first gives 55.7501, the second 55.7502.
        fix.setLatitude(55.75 + ++fixes * 1e-4);
        fix.setLongitude(37.62);
        fix.setSpeed(speed);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs the work the fix has queued, so its effects reach the watch before the caller
        // asserts.
        host.idle(0);
    }

    /**
     * Opens the watch, lets three seconds pass while it comes up, then moves the grid to the
     * wanted page. The last idle processes the page change before the activity is returned.
     */
    private Activity watchOnPage(int row, int column) throws Exception {
        Activity watch = host.launchWatch();
        host.idle(3000);
        ((GridViewPager) watch.findViewById(R.id.grid_pager)).setCurrentItem(row, column);
        host.idle(0);
        return watch;
    }

    @Test
    public void aFixOnThePhoneShowsOnTheWatchSpeedPage() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(0, 1);
        fix(15);
        // 15 m/s × 3.6 = 54, shown with three digits as "054".
        assertEquals("054", ((TextView) watch.findViewById(R.id.speed_value)).getText().toString());
        ((GridViewPager) watch.findViewById(R.id.grid_pager)).setCurrentItem(1, 2); // the coordinates page
        // The new page shows coordinates only from a fix sent after the switch. This second fix is
        // at latitude 55.7502.
        fix(15);
        // 0.7502° × 60 = 45.012', and 0.012' × 60 = 0.72", which is cut to one decimal as 00.7".
        // Longitude 37.62 gives 0.62 × 60 = 37.2' and 0.2 × 60 = 12.0".
        assertEquals("55°45'00.7\"", ((TextView) watch.findViewById(R.id.value_latitude).findViewById(R.id.value_value)).getText().toString());
        assertEquals("37°37'12.0\"", ((TextView) watch.findViewById(R.id.value_longitude).findViewById(R.id.value_value)).getText().toString());
    }

    @Test
    public void theWatchStartMakesThePhoneServiceRecord() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(2, 0);
        // Page row 2, column 0 holds the tracking buttons. A click there must reach the phone's
        // GPSTrackingService, whose static record flag is read next.
        watch.findViewById(R.id.btn_start).performClick();
        host.idle(0);
        assertTrue(GPSTrackingService.getRecord());
        // the phone's new state comes back: the panel offers Pause
        assertEquals(View.VISIBLE, watch.findViewById(R.id.btn_pause).getVisibility());
        assertEquals(View.GONE, watch.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void theSaveDialogSaveStoresTheTrip() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(2, 0);
        watch.findViewById(R.id.btn_start).performClick();
        host.idle(0);
        // Eight fixes one second apart at 10 to 17 m/s give the trip something to store.
        for (int i = 0; i < 8; i++) {
            fix(10 + i);
        }
        watch.findViewById(R.id.btn_pause).performClick();
        host.idle(0);
        watch.findViewById(R.id.btn_stop).performClick();
        // Stop opens a second activity, the save dialog, which follow hands back for the next
        // clicks.
        Activity dialog = host.follow();
        assertTrue(dialog instanceof BaseSyncActivity);

        dialog.findViewById(R.id.btn_save).performClick();
        host.idle(0);
        // Reads the saved routes straight from the app's database: one save gives exactly one
        // route.
        Cursor routes = DataRoute.getRoutes(new Database(host.app).getReadableDatabase());
        assertEquals(1, routes.getCount());
        routes.close();
        assertFalse(GPSTrackingService.getRecord());
        // the phone's answer (its new state) closes the dialog
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void thePhoneExitClosesTheWatch() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(0, 0);
        // The phone's MainActivity is started under phone-portrait qualifiers instead of the watch
        // ones set in @Config.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port");
        Activity phone = host.start(new android.content.Intent(host.app, MainActivity.class));
        // Two back presses on the phone's main activity are needed before the watch is told to
        // finish.
        phone.onBackPressed();
        phone.onBackPressed();
        host.idle(0);
        assertTrue(watch.isFinishing());
    }

    @Test
    public void withoutAPongTheWatchHasThePhoneServiceStarted() throws Exception {
        // Only the phone process is up and its service is not started. The watch, getting no
        // answer, must start the service itself within five seconds.
        host.startPhoneProcess();
        Activity watch = watchOnPage(2, 0);
        host.idle(5000);
        assertNotNull(host.phoneService);
        // With the service started there is no "cannot connect" toast, and the Start button is
        // offered.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void withoutThePhoneTheWatchSaysItCannotConnect() throws Exception {
        host.withoutPhone();
        host.launchWatch();
        // No toast has appeared by 1999 ms. After 3001 ms more, 5000 ms in all, the "cannot
        // connect" message is shown.
        host.idle(1999);
        assertNull(ShadowToast.getLatestToast());
        host.idle(3001);
        assertEquals(host.app.getString(R.string.can_not_connect_to_handheld_app_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScaleChosenOnThePhoneReachesTheWatchSpeedometer() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(0, 0);
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port");
        ActivityController<MainActivity> phone = Robolectric.buildActivity(MainActivity.class).setup();
        // The phone's main activity is paused while the scale list is open and resumed after, so
        // the new scale is passed on when it resumes.
        phone.pause();
        Activity scales = host.start(new android.content.Intent(host.app, ScaleSelectionActivity.class));
        // Item 0 of the list is a header, so position 2 is the second scale, 120.
        shadowOf((ListView) scales.findViewById(R.id.settings_list_possible_scales)).performItemClick(2); // 120, under the header
        // Gives the selection 600 ms to close the list activity.
        host.idle(600);
        assertTrue(scales.isFinishing());
        phone.resume();
        host.idle(0);
        assertEquals(120, ((Speedometer) watch.findViewById(R.id.speedometer)).getScaleMaxValue());
    }

    @Test
    public void aScaleNotDividingIntoTwelveStillEndsAtItsMaximum() throws Exception {
        host.startPhone();
        Speedometer speedometer = (Speedometer) watchOnPage(0, 0).findViewById(R.id.speedometer);
        // Labels are children of the speedometer view; child 2 is the last one, and it must read
        // the maximum 130.
        speedometer.setScale(0, 130);
        assertEquals("130", ((TextView) speedometer.getChildAt(2)).getText().toString()); // the last label
    }

    @Test
    public void aDistanceLoweredWhileTheOdometerRollsEndsOnItsDigits() throws Exception {
        host.startPhone();
        Activity watch = watchOnPage(0, 0);
        Odometer odometer = (Odometer) watch.findViewById(R.id.odometer);
        // Sets 100 at once, with no roll.
        odometer.setValue(100, false);
        odometer.setValue(0, true); // ten rounds down, stopped at once by the next value
        odometer.setValue(1, true);
        // The rolls run on the digits' own threads, not the main looper, so idle cannot wait for
        // them and a real sleep is used.
        Thread.sleep(1500); // the digits' animation threads end
        assertEquals(1, ((OdometerDigit) watch.findViewById(R.id.odometer_value_01)).getCurrentDigit());
        assertEquals(0, ((OdometerDigit) watch.findViewById(R.id.odometer_value_1)).getCurrentDigit());
        assertEquals(0, ((OdometerDigit) watch.findViewById(R.id.odometer_value_10)).getCurrentDigit());
    }
}
