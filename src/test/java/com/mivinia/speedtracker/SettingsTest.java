/*
 * Opens SettingsActivity from MainActivity's options menu through a PhoneHost made for each test,
 * and follows the activities its buttons start. Each test then checks that a choice is stored and
 * shown, for example by the main screen's speedometer. The statistics test writes two routes
 * straight into the database before the screen opens, then waits with host.Await while the
 * statistics screen fills in its values.
 */
package com.mivinia.speedtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;
import com.mivinia.database.RouteInfo;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.ui.Speedometer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings, speedometer scale, statistics and about, reached from the main screen's menu (PhoneHost). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneHost.LegacyGpsStatus.class)
public class SettingsTest {
	private PhoneHost host;
	private MainActivity main;
	/**
	 * Set by OpenSettings; Open clicks a button on it and follows the activity that click starts.
	 */
	private SettingsActivity settings;

	@Before
	public void start() throws Exception {
		new RouteInfo(); // no route id left by earlier tests
		host = new PhoneHost();
		main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
	}

	@After
	public void stop() {
		host.Stop();
	}

	private void OpenSettings() throws Exception {
		shadowOf(main).clickMenuItem(R.id.action_settings);
		// Follow returns the activity started by the menu click, which must be SettingsActivity.
		settings = (SettingsActivity) host.Follow();
	}

	private Activity Open(int button) throws Exception {
		settings.findViewById(button).performClick();
		return host.Follow();
	}

	private static String Value(Activity activity, int id) {
		// Each value sits in a value_value child of the given container view.
		return ((TextView) activity.findViewById(id).findViewById(R.id.value_value)).getText().toString();
	}

	@Test
	public void changedUnitIsShownOnTheSpeedometerPage() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setTime(SystemClock.elapsedRealtime());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		fix.setLatitude(55.75);
		fix.setLongitude(37.61);
		fix.setAccuracy(5);
		fix.setSpeed(10);
		shadowOf(host.app.getSystemService(LocationManager.class)).simulateLocation(fix);
		// One fix at 10 m/s, then a second for the speed display to update.
		host.Idle(1000);
		TextView speed = (TextView) main.findViewById(R.id.speed_value);
		assertEquals("036", speed.getText().toString()); // km/h

		OpenSettings();
		((ViewGroup) settings.findViewById(R.id.setting_line_buttons_container)).getChildAt(0).performClick(); // units: mph
		((ViewGroup) settings.findViewById(R.id.setting_orientation).findViewById(R.id.setting_line_buttons_container)).getChildAt(1).performClick(); // landscape
		// Back returns to MainActivity, which must pick up both changed settings.
		host.Back();
		// The same 10 m/s is about 22.4 mph, shown as 022.
		assertEquals("022", speed.getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
	}

	@Test
	public void chosenScaleIsStoredAndUsedByTheSpeedometer() throws Exception {
		OpenSettings();
		Activity scales = Open(R.id.settings_scale);
		shadowOf((ListView) scales.findViewById(R.id.settings_list_possible_scales)).performItemClick(2); // 120, under the header
		host.Idle(500);
		// Picking a scale closes the list screen by itself.
		assertTrue(scales.isFinishing());
		// The choice is kept in the Settings singleton.
		assertEquals(120, Settings.GetInstance(host.app).getMaxScaleValue());
		host.Back();
		host.Back();
		Speedometer speedometer = (Speedometer) main.findViewById(R.id.speedometer);
		assertEquals(120, speedometer.GetScaleMaxValue());
		speedometer.SetScale(0, 130); // not a multiple of 12: still 13 labels, the last one at the maximum
		assertEquals("130", ((TextView) speedometer.getChildAt(2)).getText().toString());
	}

	@Test
	public void statisticsShowTheSumsOfTwoStoredTrips() throws Exception {
		SQLiteDatabase db = new Database(host.app).getWritableDatabase();
		// Two routes: 10000 m in 1800000 + 600000 ms at a top speed of 20 m/s, and 2500 m in
		// 1200000 + 0 ms at a top speed of 30 m/s.
		DataRoute.update(db, DataRoute.create(db, 1000L), null, 2000L, 1800000L, 600000L, 10000f, 20f);
		DataRoute.update(db, DataRoute.create(db, 5000L), null, 6000L, 1200000L, 0L, 2500f, 30f);
		OpenSettings();
		Activity statistics = Open(R.id.settings_statistics);
		// The statistics are filled in later, so the test waits for the route count before reading
		// the other values.
		host.Await(() -> Value(statistics, R.id.value_routes_count).equals("2"));
		assertEquals("2", Value(statistics, R.id.value_routes_count));
		// The sums are 10000 + 2500 m = 12.5 km and 1800000 + 600000 + 1200000 + 0 ms = 3600000 ms
		// = 1:00:00. The top speed is the larger 30 m/s, and 30 × 3.6 = 108.0 km/h.
		assertEquals("12.5 km", Value(statistics, R.id.value_distance));
		assertEquals("1:00:00", Value(statistics, R.id.value_elapsed_time));
		assertEquals("108.0 km/h", Value(statistics, R.id.value_max_speed));
	}

	@Test
	public void aboutContactStartsAMailToTheSupportAddress() throws Exception {
		OpenSettings();
		((ViewGroup) settings.findViewById(android.R.id.tabhost)).getChildAt(1).performClick(); // the About tab
		host.Idle(0);
		settings.findViewById(R.id.about_contact_us).performClick();
		// The mail intent is wrapped in a chooser, so it is read from the started intent's
		// EXTRA_INTENT.
		Intent mail = shadowOf(host.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@mail.example", mail.getDataString());
	}

	@Test
	@Config(qualifiers = "large")
	public void settingsAreADialogOnLargeScreens() throws Exception {
		OpenSettings();
		// On large screens, settings use a dialog layout whose content container shows the
		// orientation line, and its about button opens AboutActivity.
		ViewGroup content = (ViewGroup) settings.findViewById(R.id.dialog_settings_content_container);
		assertTrue(content.findViewById(R.id.setting_orientation).isShown());
		assertTrue(Open(R.id.dialog_settings_about_app) instanceof AboutActivity);
	}
}
