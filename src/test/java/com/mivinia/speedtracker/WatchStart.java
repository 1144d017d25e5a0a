package com.mivinia.speedtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.wearable.view.DismissOverlayView;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.FragmentGridPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the watch app as its host does: WearApp as the application, the watch manifest's launcher, the watch UI
 * mode; the phone's GPSTrackingService runs in the same process, so the data layer links the two. Prints what each
 * page of the grid shows and writes a PNG of the first page to target/. Without the phone, the watch says it
 * can't connect.  Run: mvn -o -q test -Dtest=WatchStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WearApp.class, qualifiers = "w320dp-h320dp-watch", shadows = PhoneHost.LegacyGpsStatus.class)
public class WatchStart {

    /**
     * The fix is simulated before the watch launches, so the watch can show it from its first
     * frames: 15 m/s × 3.6 = 54 km/h.
     */
    @Test
    public void withThePhone() throws Exception {
        WatchHost host = new WatchHost();
        host.startPhone();
        // a GPS fix on the phone: 15 m/s at 4.5 m accuracy
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.7539);
        fix.setLongitude(37.6208);
        fix.setAltitude(156);
        fix.setSpeed(15);
        fix.setAccuracy(4.5f);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        ((PhoneHost.LegacyGpsStatus) Shadow.extract(locationManager)).SimulateSatellites(8, 6);
        shadowOf(locationManager).simulateLocation(fix);

        Activity watch = host.launchWatch();
        host.idle(5000);
        printPages(host, watch);
    }

    /**
     * The wait of 6000 ms is past the point by which WatchTest sees the can't-connect toast (5000
     * ms in all).
     */
    @Test
    public void withoutThePhone() throws Exception {
        WatchHost host = new WatchHost();
        host.withoutPhone();
        Activity watch = host.launchWatch();
        host.idle(6000);
        System.out.println("watch without the phone: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        host.draw(watch, "watch-no-phone");
    }

    /**
     * Visits every page row by row; a row's column count comes from getColumnCount(row), so rows
     * may differ in length.
     */
    private static void printPages(WatchHost host, Activity watch) throws Exception {
        DismissOverlayView overlay = watch.findViewById(com.mivinia.speedtracker.R.id.dismiss_overlay);
        System.out.println("watch " + watch.getClass().getName() + ", dismiss overlay:" + WatchHost.show(overlay));
        // A click on the overlay hides it, so it does not cover the pages drawn below.
        overlay.performClick();
        GridViewPager pager = watch.findViewById(com.mivinia.speedtracker.R.id.grid_pager);
        FragmentGridPagerAdapter pages = pager.getAdapter();
        for (int row = 0; row < pages.getRowCount(); row++) {
            for (int column = 0; column < pages.getColumnCount(row); column++) {
                pager.setCurrentItem(row, column);
                // The page's fragment is committed, not run at once; running it now makes
                // findFragmentById below give this page's fragment, not the last one's.
                watch.getFragmentManager().executePendingTransactions();
                if (row == 0 && column == 0) {
                    // animations start on the first frame drawn: draw one, let them run, then the page as shown
                    host.draw(watch, "watch-page-0-0");
                    host.idle(1100);
                    System.out.println("  first page -> " + host.draw(watch, "watch-page-0-0"));
                }
                System.out.println("  page " + row + "," + column + " "
                        + watch.getFragmentManager().findFragmentById(pager.getId()).getClass().getSimpleName()
                        + ":" + WatchHost.show(pager));
            }
        }
    }
}
