/*
 * Stores one route with three points straight into the database, then opens TripsActivity from
 * MainActivity's menu through a PhoneHost made for each test. The tests open the trip from the
 * list and wait for its trip computer to fill. They then drive its buttons and the dialogs those
 * buttons show (graph, rename, delete, export and share) and check the database, toasts, started
 * intents and exported files. Some tests change the default Locale and TimeZone. Both are saved
 * once when the class loads and restored after each test, so later tests see the JVM's own
 * settings.
 */
package com.mivinia.speedtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivinia.database.DataPoint;
import com.mivinia.database.DataRoute;
import com.mivinia.database.Database;
import com.mivinia.social.Export;
import com.mivinia.social.FileExportType;
import com.mivinia.views.GraphView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The saved trips, reached from the main screen's menu (PhoneHost). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneHost.LegacyGpsStatus.class)
public class TripsTest {
	private static final Locale LOCALE = Locale.getDefault();
	private static final TimeZone ZONE = TimeZone.getDefault();

	private PhoneHost host;
	private SQLiteDatabase db;
	private long tripId;
	private TripsActivity trips;

	/** A stored trip: three fixes 1 s apart from 1000 s after the epoch, 12 345 m in 50 + 10 min, at most 20 m/s. */
	@Before
	public void start() throws Exception {
		host = new PhoneHost();
		db = new Database(host.app).getWritableDatabase();
		// The start time of 1000000 ms is also the name of the exported GPX file checked below.
		tripId = DataRoute.create(db, 1000000L);
		for (int i = 0; i < 3; i++) {
			Location fix = new Location("gps");
			fix.setTime(1000000L + 1000 * i);
			// Point i lies at 1000000 + 1000·i ms, 55.75 + 0.001·i north and 37.5 + 0.25·i east:
			// (55.75, 37.5), (55.751, 37.75) and (55.752, 38.0).
			fix.setLatitude(55.75 + 0.001 * i);
			fix.setLongitude(37.5 + 0.25 * i);
			DataPoint.create(db, tripId, fix);
		}
		// 12345 m shows as 12.3 km, 3000000 + 600000 ms as 1:00:00, and 20 m/s as 72.0 km/h.
		DataRoute.update(db, tripId, "Commute", 4600000L, 3000000L, 600000L, 12345f, 20f);
		MainActivity main = (MainActivity) host.Start(new Intent(host.app, MainActivity.class));
		shadowOf(main).clickMenuItem(R.id.action_track_list);
		// The menu click only asks for TripsActivity; Follow starts it.
		trips = (TripsActivity) host.Follow();
	}

	@After
	public void stop() {
		host.Stop();
		Locale.setDefault(LOCALE);
		TimeZone.setDefault(ZONE);
	}

	/** The value a ValueContainerView shows, "" while it is not there. */
	private String Value(int id) {
		View view = trips.findViewById(id);
		// The view is null until the trip computer is laid out, so Await can poll this without
		// failing.
		return view == null ? "" : ((TextView) view.findViewById(R.id.value_value)).getText().toString();
	}

	private void OpenTrip() throws Exception {
		ListView list = (ListView) trips.findViewById(R.id.routes_list);
		// Waits until the list holds more than two entries, so the stored trip's row exists before
		// it is clicked.
		host.Await(() -> list.getCount() > 2);
		shadowOf(list).performItemClick(1); // under the header
		// The distance text is the sign that the opened trip's values are loaded.
		host.Await(() -> Value(R.id.value_distance).equals("12.3 km"));
	}

	private String StoredName() {
		Cursor route = DataRoute.getRoute(db, tripId);
		try {
			// A deleted route gives an empty cursor, and so null.
			return route.moveToFirst() ? DataRoute.getName(route) : null;
		} finally {
			route.close();
		}
	}

	private AlertDialog Dialog() {
		// Idling first shows any dialog posted by the last click before the latest dialog is
		// taken.
		host.Idle(0);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void Choose(int item) {
		shadowOf(Dialog()).clickOnItem(item);
		host.Idle(0);
	}

	private void Confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.Idle(0);
	}

	/** The edit switch the trip's menu puts in the action bar. */
	private static CompoundButton Toggle(View view) {
		if (view instanceof CompoundButton)
			return (CompoundButton) view;
		// A depth-first walk over the view tree; the first CompoundButton found wins, and null
		// comes back if there is none.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CompoundButton found = Toggle(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void storedTripIsListedAndItsTripComputerShowsItsValues() throws Exception {
		ListView list = (ListView) trips.findViewById(R.id.routes_list);
		host.Await(() -> list.getCount() > 2);
		// Child 1 is the first row under the header.
		assertEquals("Commute", ((TextView) list.getChildAt(1).findViewById(R.id.row_route_name)).getText().toString());
		OpenTrip();
		assertEquals("Commute", trips.getTitle().toString());
		assertEquals("12.3 km", Value(R.id.value_distance));
		assertEquals("1:00:00", Value(R.id.value_elapsed_time));
		assertEquals("72.0 km/h", Value(R.id.value_max_speed));

		trips.findViewById(R.id.route_trip_computer_graph).performClick();
		host.Idle(0);
		int drawn = GraphValues();
		// The graph's value count must survive the activity going to the background and coming
		// back.
		host.current.pause().stop().restart().resume(); // another screen and back
		host.Idle(0);
		assertEquals(drawn, GraphValues());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenShowsTheListAndTheTripWithGraphAndMapSideBySide() throws Exception {
		// On large screens, the trip is shown next to the list without being opened, so its values
		// are awaited directly.
		host.Await(() -> Value(R.id.value_distance).equals("12.3 km"));
		assertEquals("12.3 km", Value(R.id.value_distance));
		assertTrue(trips.findViewById(R.id.routes_list).isShown());
		assertTrue(trips.findViewById(R.id.graph).isShown());
		assertTrue(trips.findViewById(R.id.map).isShown());

		assertTrue(trips.findViewById(R.id.route_trip_computer_rename).isShown()); // no Edit toggle here
		trips.findViewById(R.id.route_trip_computer_rename).performClick();
		AlertDialog rename = Dialog();
		((EditText) rename.findViewById(R.id.dialog_rename)).setText("Evening ride");
		Confirm(rename);
		assertEquals("Evening ride", StoredName());
	}

	/** How many values the trip's graph holds. */
	private int GraphValues() throws Exception {
		// values is private in GraphView, so it is read by reflection; if the field is renamed,
		// this fails with NoSuchFieldException.
		Field values = GraphView.class.getDeclaredField("values");
		values.setAccessible(true);
		return ((List<?>) values.get(trips.findViewById(R.id.graph))).size();
	}

	@Test
	public void graphBarOfTheTopSpeedReachesTheTopOfTheScale() throws Exception {
		// Every point is at 20 m/s, the trip's top speed, so the tallest bar should span the whole
		// scale.
		db.execSQL("UPDATE POINTS SET speed = 20"); // 72 km/h
		OpenTrip();
		trips.findViewById(R.id.route_trip_computer_graph).performClick();
		host.Idle(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		trips.findViewById(R.id.graph).draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// the scale's left labels come first: "0" at the bottom, then up to the top speed
		assertEquals("72", drawn.getDrawnTextEvent(6).text);
		// The scale's height is the y distance from the "0" label up to the "72" label; the first
		// drawn rectangle, a bar at 72 km/h, must be that tall to within half a pixel.
		float scale = drawn.getDrawnTextEvent(0).y - drawn.getDrawnTextEvent(6).y;
		assertEquals(scale, drawn.getDrawnRect(0).bottom - drawn.getDrawnRect(0).top, 0.5f);
	}

	@Test
	public void renameAndDeleteChangeTheDatabase() throws Exception {
		OpenTrip();
		// Rebuilding the options menu and idling puts the edit switch into the action bar, where
		// Toggle can find it.
		trips.invalidateOptionsMenu();
		host.Idle(100);
		CompoundButton edit = Toggle(trips.getWindow().getDecorView());
		// The switch is turned on before each of rename and delete, and turned off again after the
		// rename.
		edit.setChecked(true);
		trips.findViewById(R.id.route_trip_computer_rename).performClick();
		AlertDialog rename = Dialog();
		((EditText) rename.findViewById(R.id.dialog_rename)).setText("Evening ride");
		Confirm(rename);
		edit.setChecked(false);
		assertEquals("Evening ride", StoredName());
		assertEquals(trips.getString(R.string.toast_route_was_renamed), ShadowToast.getTextOfLatestToast());

		edit.setChecked(true);
		trips.findViewById(R.id.route_trip_computer_delete).performClick();
		Confirm(Dialog());
		// Once deleted, the route has no row, so StoredName returns null.
		assertNull(StoredName());
		assertEquals(trips.getString(R.string.toast_route_was_deleted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exportedGpxHasThePointsInOrderWithDotDecimals() throws Exception {
		// A German default locale writes decimals with commas; the GPX must still use dots.
		Locale.setDefault(Locale.GERMANY);
		OpenTrip();
		trips.findViewById(R.id.route_trip_computer_export).performClick();
		Choose(1); // to documents
		Choose(0); // GPX
		// Waits for the toast that reports the export's outcome before the file is read.
		host.Await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(trips.getString(R.string.export_success_to_documents), ShadowToast.getTextOfLatestToast());
		// The file lands in a Speedtracker folder of external storage.
		File gpx = new File(Environment.getExternalStorageDirectory(), "Speedtracker/1000000.gpx");
		String text = new String(Files.readAllBytes(gpx.toPath()), "UTF-8");
		assertTrue(text, text.contains("<rtept lat=\"55.750000\" lon=\"37.500000\"/>\n"
				+ "        <rtept lat=\"55.751000\" lon=\"37.750000\"/>\n"
				+ "        <rtept lat=\"55.752000\" lon=\"38.000000\"/>\n    </rte>"));
	}

	@Test
	public void csvRowsHaveTheLocalTimeAndDotDecimals() throws Exception {
		Locale.setDefault(Locale.GERMANY);
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		// Export is called directly, without the dialogs; save returns the written file's path.
		String path = new Export(trips, FileExportType.CSV, 3).save(tripId);
		List<String> rows = Files.readAllLines(new File(path).toPath());
		// Row 0 is the header and row 2 the second point. Its time, 1001000 ms, is 16 min 41 s
		// after the epoch, which reads 9:16:41 AM in GMT+9. Its speed was never set, so it is 0.0,
		// and the coordinates keep dots under the German locale.
		assertEquals("01/01/70, 9:16:41 AM GMT+9, 00:01, 15.70, 0.0, 55.751000, 37.750000, 0.000000, 0.000000", rows.get(2));
	}

	@Test
	public void csvAfterAMilesExportHasTheSpeedInTheDefaultUnitOfItsHeader() throws Exception {
		long id = DataRoute.create(db, 2000000L);
		Location fix = new Location("gps");
		fix.setTime(2000000L);
		fix.setSpeed(10);
		DataPoint.create(db, id, fix);
		// An export with 1 as its third argument comes first; the default export after it must
		// still write m/s, matching its own header.
		new Export(trips, FileExportType.CSV, 1).save(id);
		List<String> rows = Files.readAllLines(new File(new Export(trips, FileExportType.CSV).save(id)).toPath());
		assertTrue(rows.get(0), rows.get(0).contains(", Distance(m), Speed (m/s), "));
		// The only point is the route's first, so its distance is 0.00, and its speed of 10 m/s is
		// written unchanged.
		assertTrue(rows.get(1), rows.get(1).contains(", 0.00, 10.0, "));
	}

	@Test
	public void mailShareStartsASendIntentWithTheMessage() throws Exception {
		OpenTrip();
		trips.findViewById(R.id.route_trip_computer_share).performClick();
		Choose(0); // mail
		// The send intent is wrapped in a chooser, so it is read from EXTRA_INTENT.
		Intent send = shadowOf(host.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The message carries the trip's distance as it is shown, 12.3 km.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("12.3 km"));
	}
}
