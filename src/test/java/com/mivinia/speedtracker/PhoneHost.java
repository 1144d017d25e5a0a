package com.mivinia.speedtracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Looper;

import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.speedtracker.entity.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The Android host's part for the phone app under Robolectric: starts activities from intents and follows the ones
 * the app starts, runs GPSTrackingService when the app starts, binds or stops it, answers permission requests as a
 * user's "Allow" would, and lets time pass.
 */
public class PhoneHost {
	final Application app = RuntimeEnvironment.getApplication();
	final ServiceController<GPSTrackingService> service = Robolectric.buildService(GPSTrackingService.class);
	ActivityController<? extends Activity> current;
	private final Deque<ActivityController<? extends Activity>> behind = new ArrayDeque<>();
	private ShadowActivity.PermissionsRequest answered;
	private int startId;
	private boolean stopped;

	PhoneHost() {
		WatchHost.freshProcess();
		// the service the app binds to (the host creates it on the first start or bind)
		service.create();
		// Binds get this one service's binder, so binding and starting reach the same
		// GPSTrackingService.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GPSTrackingService.class), service.get().onBind(null));
	}

	/** The manifest's launcher intent. */
	Activity Launch() throws Exception {
		return Start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	Activity Start(Intent intent) throws Exception {
		// The intent must name its component; setup() takes the activity through create, start and
		// resume.
		current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		Idle(0);
		return current.get();
	}

	/** The next activity the app started, the one it was started from being closed or put behind it; null if none. */
	Activity Follow() throws Exception {
		Intent next = shadowOf(app).getNextStartedActivity();
		// the permission dialogs are the host's own, answered in Idle
		while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()))
			next = shadowOf(app).getNextStartedActivity();
		// A finishing activity is destroyed. Otherwise it is kept behind, but only when another
		// one starts.
		if (current.get().isFinishing())
			current.pause().stop().destroy();
		else if (next != null)
			behind.push(current.pause().stop());
		return next == null ? null : Start(next);
	}

	/**
	 * Back (unless the activity has finished itself): the one it was started from comes to the front again, and gets
	 * the result it asked for.
	 */
	Activity Back() {
		if (!current.get().isFinishing())
			current.get().onBackPressed();
		Activity closed = current.pause().stop().destroy().get();
		// Needs an activity behind; ArrayDeque.pop throws on an empty deque.
		current = behind.pop();
		// A result is delivered only when the closed activity finished and set one.
		if (closed.isFinishing() && shadowOf(closed).getResultIntent() != null)
			shadowOf(current.get()).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
		current.restart().resume();
		Idle(0);
		return current.get();
	}

	/** Lets the app's loaders finish their work on their own threads (a few seconds at the most). */
	void Await(BooleanSupplier done) throws InterruptedException {
		// At most 300 rounds of 10 ms, about 3 s, stopping as soon as done holds.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Idle(0);
			Thread.sleep(10);
		}
		Idle(0);
	}

	/** Lets ms pass on the main looper, carrying out what the app asked of the host meanwhile. */
	void Idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		RunServices();
		ShadowActivity.PermissionsRequest request = shadowOf(current.get()).getLastRequestedPermission();
		// getLastRequestedPermission keeps returning the last request, so each one is answered
		// only once, by identity.
		if (request != null && request != answered) {
			answered = request;
			Allow(request);
			// The permission result may start the service.
			RunServices();
		}
		// Runs what the permission result posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The starts of GPSTrackingService the app asked for reach it as one onStartCommand; a stop destroys it. */
	private void RunServices() {
		boolean started = false;
		// Drains every queued start. Any number of them give one onStartCommand with the next
		// startId: 1, 2, ...
		while (shadowOf(app).getNextStartedService() != null)
			started = true;
		if (started)
			service.startCommand(0, ++startId);
		// Only one stop is read per call.
		if (shadowOf(app).getNextStoppedService() != null)
			Stop();
	}

	/** GPSTrackingService destroyed, as when the app stops it or its process ends. */
	void Stop() {
		// Destroyed once; later stops are ignored, and the service is not recreated.
		if (!stopped)
			service.destroy();
		stopped = true;
	}

	/** The system's permission dialog over the activity, answered with "Allow". */
	private void Allow(ShadowActivity.PermissionsRequest request) {
		// Paused while the dialog covers it, as the system does.
		current.pause();
		Set<String> granted = new LinkedHashSet<>(Arrays.asList(request.requestedPermissions));
		// targetSdkVersion 23: a granted permission brings the declared ones of its group with it
		if (granted.contains(Manifest.permission.ACCESS_FINE_LOCATION) || granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
			granted.addAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
		shadowOf(app).grantPermissions(granted.toArray(new String[0]));
		// A zero-filled array is PERMISSION_GRANTED for every permission.
		current.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
		current.resume();
	}

	/**
	 * LocationManager's GpsStatus listener as the platform keeps it for an app with targetSdkVersion 23 (Robolectric's
	 * shadow refuses it past API 30 whatever the target): GPSTrackingService takes its signal state from it.
	 */
	@Implements(LocationManager.class)
	public static class LegacyGpsStatus extends ShadowLocationManager {
		private final List<GpsStatus.Listener> listeners = new ArrayList<>();
		/**
		 * No satellites until SimulateSatellites is called.
		 */
		private GnssStatus satellites = new GnssStatus.Builder().build();

		@Implementation
		protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
			return listeners.add(listener);
		}

		@Implementation
		protected void removeGpsStatusListener(GpsStatus.Listener listener) {
			listeners.remove(listener);
		}

		@Implementation
		protected GpsStatus getGpsStatus(GpsStatus status) {
			return GpsStatus.create(satellites, 0);
		}

		/** The receiver now sees count satellites, usedInFix of them used in the fix. */
		public void SimulateSatellites(int count, int usedInFix) {
			GnssStatus.Builder builder = new GnssStatus.Builder();
			for (int i = 1; i <= count; i++)
				builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 30, 45, 90, true, true, i <= usedInFix, false, 0, false, 0);
			satellites = builder.build();
			// A copy, so a listener may remove itself during the callback.
			for (GpsStatus.Listener listener : new ArrayList<>(listeners))
				listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		}
	}

	/** Writes the current screen to target/NAME.png and returns that file. */
	File Draw(String name) throws IOException {
		return WatchHost.draw(current.get(), name);
	}
}
