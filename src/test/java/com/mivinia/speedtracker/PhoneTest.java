/*
 * Drives MainActivity through a PhoneHost that is made anew for each test and stopped after it.
 * GPS fixes are fed through the shadowed LocationManager, and host.Idle lets time pass so the
 * service and the screens catch up. Helpers find a page of the pager inside the main fragment
 * container, read its TextViews, tap panel buttons and count database rows. End and RecordAndEnd
 * chain these helpers into the start, pause and end-trip flow. The fix counter outlives each test,
 * so every new fix lies further north than any before it, and latitude checks are computed from
 * it.
 */
package com.mivinia.speedtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;
import com.mivinia.gpstracker.GPSTrackingService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.mivinia.speedtracker.activity.MapFullscreenMainFragment;
import com.mivinia.speedtracker.activity.PhoneHudFragment;
import com.mivinia.speedtracker.activity.PhoneMapFragment;
import com.mivinia.speedtracker.activity.PhoneTripComputerFragment;
import com.mivinia.speedtracker.activity.SpeedometerTabletFragment;
import com.mivinia.speedtracker.activity.TabletMainFragment;
import com.mivinia.speedtracker.activity.SpeedometerFragment;
import com.mivinia.speedtracker.dialog.EndTripDialog;
import com.mivinia.speedtracker.dialog.GPSDisabledDialog;
import com.mivinia.speedtracker.tracking.TrackingServiceController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The phone app's main screen and trip recording, started as its host starts it (PhoneHost). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneHost.LegacyGpsStatus.class)
public class PhoneTest {
	/**
	 * Made in start and stopped in stop for each test; a test that simulates a new process start
	 * replaces it with a fresh host.
	 */
	private PhoneHost host;
	/**
	 * The screen under test; it is reassigned whenever a test starts or recreates MainActivity, so
	 * the helpers read the live instance.
	 */
	private MainActivity main;
	/** Fixes so far; static as GPSTrackingService's route is: the phone keeps heading north from test to test. */
	private static int fixes;

	@Before
	public void start() throws Exception {
		host = new PhoneHost();
		main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
	}

	@After
	public void stop() {
		host.Stop();
	}

	/** A GPS fix now, 20 m north of the last one; then a second passes. */
	private void Fix(float speed) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// Both the wall time and the elapsed-realtime nanos come from the shadowed clock, so the
		// fix is stamped with the current moment on both clocks.
		fix.setTime(SystemClock.elapsedRealtime());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		// The counter is pre-incremented, so the first fix of a run is at 55.75018. Each further
		// fix adds 0.00018 degrees, about 20 m of latitude, so seven fixes span six gaps or 120 m.
		fix.setLatitude(55.75 + 0.00018 * ++fixes);
		fix.setLongitude(37.61);
		fix.setAccuracy(5);
		fix.setSpeed(speed);
		shadowOf(host.app.getSystemService(LocationManager.class)).simulateLocation(fix);
		// One second per fix lets the listeners and the screens update before the caller reads
		// them.
		host.Idle(1000);
	}

	private View Page(Class<? extends Fragment> page) {
		// The pages are child fragments of whatever fragment fills main_fragment_container, so the
		// search goes one fragment manager down.
		for (Fragment fragment : main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getFragments()) {
			if (page.isInstance(fragment))
				return fragment.getView();
		}
		// Failing here names the missing page class, instead of returning null for a later lookup
		// to trip on.
		throw new AssertionError(page.getSimpleName() + " is not shown");
	}

	/** The text of a TextView, or of a ValueContainerView's value. */
	private String Text(Class<? extends Fragment> page, int id) {
		View view = Page(page).findViewById(id);
		// A ValueContainerView keeps its value in a value_value child; a plain TextView has no
		// such child, so the view itself is read.
		View value = view.findViewById(R.id.value_value);
		return ((TextView) (value != null ? value : view)).getText().toString();
	}

	private void Tap(int id) {
		// performClick returns false when the view has no click listener, so a dead button fails
		// the test right here.
		assertTrue(main.findViewById(id).performClick());
		host.Idle(1000);
	}

	/** Rows of a table in the app's database. */
	private long Rows(String table) {
		// A new helper on the app's database; closing it in finally keeps each count from leaving
		// a handle open, even when the query throws.
		SQLiteDatabase db = new Database(host.app).getReadableDatabase();
		try {
			return DatabaseUtils.queryNumEntries(db, table);
		} finally {
			db.close();
		}
	}

	@Test
	public void fixesReachTheSpeedometerPageOnceLocationIsAllowed() {
		// 20 m/s is 20 × 3.6 = 72 km/h, which the speedometer shows with three digits as 072.
		Fix(20);
		assertEquals("072", Text(SpeedometerFragment.class, R.id.speed_value));

		((PhoneHost.LegacyGpsStatus) shadowOf(host.app.getSystemService(LocationManager.class))).SimulateSatellites(6, 5);
		host.Idle(0);
		// The GPS indicator must become visible once satellites are reported and the looper has
		// run.
		assertEquals(View.VISIBLE, Page(SpeedometerFragment.class).findViewById(R.id.gps_enabled).getVisibility());
	}

	/** Pause on the panel, the pause menu's End trip, then a button of the end-trip dialog. */
	private void End(int dialogButton) {
		// Pausing comes first, because the End trip entry belongs to the pause menu that the
		// panel's pause button brings up.
		Tap(R.id.control_panel_tracking_control_pause);
		Tap(R.id.tracking_control_end_trip);
		// The end-trip dialog is looked up by its tag; a null here means the menu did not show it.
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(EndTripDialog.TAG);
		((AlertDialog) dialog.getDialog()).getButton(dialogButton).performClick();
		host.Idle(1000);
	}

	/** Start on the panel, seven fixes 20 m apart, then End. */
	private void RecordAndEnd(int dialogButton) {
		Tap(R.id.control_panel_tracking_control_start);
		for (int i = 0; i < 7; i++)
			Fix(10 + i);
		// Seven fixes 20 m apart cover 6 × 20 = 120 m, which the trip computer rounds to 0.1 km;
		// the speeds run from 10 to 16 m/s.
		assertEquals("0.1 km", Text(PhoneTripComputerFragment.class, R.id.value_distance));
		End(dialogButton);
	}

	@Test
	public void tripEndedWithSaveIsStored() {
		// The neutral button is the one that keeps the trip.
		RecordAndEnd(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1, Rows("ROUTE"));
		// Only a lower bound is checked on the point rows.
		assertTrue(Rows("POINTS") >= 6);
		// the pause menu is gone once the trip is over
		assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_end_trip_container));
	}

	@Test
	public void tripEndedWithDeleteLeavesNothing() {
		// The negative button discards the trip: neither its route row nor any of its points
		// remain.
		RecordAndEnd(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, Rows("ROUTE") + Rows("POINTS"));
	}

	@Test
	public void doubleBackExitsAndStopsTheServiceOnlyWhenNotRecording() throws Exception {
		// A single back press only shows the exit hint toast and keeps the activity open.
		main.onBackPressed();
		host.Idle(1000);
		assertFalse(main.isFinishing());
		assertEquals(main.getString(R.string.exit_instruction), ShadowToast.getTextOfLatestToast());

		// While recording, a double back finishes the screen but must not stop the tracking
		// service.
		Tap(R.id.control_panel_tracking_control_start);
		main.onBackPressed();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertNull(shadowOf(host.app).getNextStoppedService());

		// A new MainActivity on the same host, so the trip still being recorded can be ended from
		// it.
		main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
		End(DialogInterface.BUTTON_NEGATIVE);
		main.onBackPressed();
		main.onBackPressed();
		assertTrue(main.isFinishing());
		// Once nothing is being recorded, the same double back stops GPSTrackingService.
		assertEquals(GPSTrackingService.class.getName(), shadowOf(host.app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void gpsOffShowsTheGpsDisabledDialog() throws Exception {
		// GPS is turned off before a second MainActivity starts, so that screen starts with the
		// provider already off; the dialog tag string is the one the app uses.
		shadowOf(host.app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("GSP_Disabled_Dialog") instanceof GPSDisabledDialog);
	}

	@Test
	public void hudMirroringTurnedOffStaysOffWhenTheScreenIsRecreated() {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		pager.setCurrentItem(pager.getCurrentItem() + 2); // the HUD page
		host.Idle(0);
		View hud = Page(PhoneHudFragment.class);
		hud.performClick();
		hud.performClick(); // a double tap: the HUD is no longer mirrored
		// The test takes a null animation on hud_content as the sign that mirroring is off.
		assertNull(hud.findViewById(R.id.hud_content).getAnimation());

		// recreate destroys and rebuilds the activity; the new instance must keep the off state
		// rather than start from its default.
		main = (MainActivity) host.current.recreate().get(); // e.g. the screen rotated
		host.Idle(0);
		assertNull(Page(PhoneHudFragment.class).findViewById(R.id.hud_content).getAnimation());
	}

	private static GoogleMap Map(Fragment page) {
		// The map sits in a SupportMapFragment under R.id.map, in the given page's child fragment
		// manager.
		return ((SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	@Test
	public void fullscreenMapHandsItsCameraBackToTheMapPage() throws Exception {
		Page(PhoneMapFragment.class).findViewById(R.id.map_fullscreen).performClick();
		// Follow starts the activity that the map page's button asked for.
		MapFullscreenActivity fullscreen = (MapFullscreenActivity) host.Follow();
		// the system refuses an intent that says it carries file descriptors
		assertFalse(fullscreen.getIntent().hasFileDescriptors());
		// The fullscreen screen's own map page sits one fragment manager below the fragment tagged
		// map_fullscreen_fragment.
		Fragment fullscreenMap = ((MapFullscreenMainFragment) fullscreen.getSupportFragmentManager().findFragmentByTag("map_fullscreen_fragment"))
				.getChildFragmentManager().findFragmentById(R.id.map_fragment_container);
		// A fix at speed 0 gives the map a position to follow before the user pans away.
		Fix(0);
		// the user pans away from the position: the map stops following it
		Map(fullscreenMap).moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(48.85, 2.35), 12, 0, 0)));

		fullscreen.finish();
		// The result handed back on finish must not claim file descriptors either.
		assertFalse(shadowOf(fullscreen).getResultIntent().hasFileDescriptors());
		// Back must land on the same MainActivity instance, not on a new one.
		assertTrue(host.Back() == main);
		host.Idle(2000);
		for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getFragments()) {
			if (page instanceof PhoneMapFragment) {
				// The map page must show the camera the fullscreen map ended with: target latitude
				// 48.85 and zoom 12.
				assertEquals(48.85, Map(page).getCameraPosition().target.latitude, 1e-9);
				assertEquals(12, Map(page).getCameraPosition().zoom, 1e-6);
			}
		}
	}

	@Test
	public void mapKeepsFollowingThePositionWhileRecording() {
		Tap(R.id.control_panel_tracking_control_start);
		Fix(10);
		host.Idle(2000); // the map's own move to the fix ends
		Fix(10);
		// After the second fix, the map's move to it is given time to end.
		host.Idle(2000);
		GoogleMap map = null;
		for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container).getChildFragmentManager().getFragments()) {
			if (page instanceof PhoneMapFragment)
				map = Map(page);
		}
		// fixes was already incremented by the last Fix call, so this is exactly the last fix's
		// latitude.
		assertEquals(55.75 + 0.00018 * fixes, map.getCameraPosition().target.latitude, 1e-9);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void largeScreenShowsTheDashboardWithLiveValues() {
		// With the xlarge-land qualifier, the main container holds the tablet fragment instead of
		// the phone pager.
		Fragment tablet = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
		assertTrue(tablet instanceof TabletMainFragment);
		Fix(20);
		View dashboard = tablet.getView();
		// 20 m/s shows as 72.0 km/h in the dashboard's trip computer.
		assertEquals("72.0 km/h", ((TextView) dashboard.findViewById(R.id.dashboard_trip_computer_container).findViewById(R.id.value_current_speed).findViewById(R.id.value_value)).getText().toString());
		// The tablet layout's first child fragment hosts the tablet speedometer in its own
		// fragment manager.
		assertEquals(SpeedometerTabletFragment.class, tablet.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.dashboard_speedometer_container).getClass());
	}

	@Test
	public void tripTimeIsNotCountedOnceTheServiceIsDestroyed() throws Exception {
		Tap(R.id.control_panel_tracking_control_start);
		Fix(10);
		host.Stop(); // the system ends the service while recording; the process stays
		RouteInfo trip = host.service.get().getCurRouteInfo();
		// The trip time when the service ended. The loop below lets more than two real seconds
		// pass, so a timer that kept ticking would raise it.
		long time = trip.getTime();
		for (int i = 0; i < 2; i++) {
			Thread.sleep(1100); // the service's timer ticks in real time
			host.Idle(1000);
		}
		assertEquals(time, trip.getTime());
	}

	@Test
	public void unfinishedTripIsResumedWhenTheServiceStartsAgain() throws Exception {
		Tap(R.id.control_panel_tracking_control_start);
		for (int i = 0; i < 7; i++)
			Fix(10);
		// RouteInfo's id is static, so the running trip's id can be read after seven stored fixes.
		long route = RouteInfo.getID();
		long points = Rows("POINTS");
		host.Stop(); // the process ends while recording
		// A new host stands for a new process start; MainActivity must find the unfinished trip
		// and resume recording it.
		host = new PhoneHost();
		main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
		assertEquals(TrackingServiceController.ServiceState.RECORDING, main.getServiceState());
		// The resumed trip keeps the same route id; no new route is made.
		assertEquals(route, RouteInfo.getID());
		Fix(10);
		assertEquals(1, Rows("ROUTE"));
		// The next fix adds exactly one point row to the existing route, and no second route
		// appears.
		assertEquals(points + 1, Rows("POINTS"));
	}
}
