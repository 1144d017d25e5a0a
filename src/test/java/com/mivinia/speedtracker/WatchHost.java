package com.mivinia.speedtracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PatternMatcher;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivinia.database.RouteInfo;
import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.gpstracker.ServiceState;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.widget.Odometer;
import com.mivinia.wear.ListenerServiceFromWear;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The host's part for the watch app and the phone's service in one Robolectric process: installs the watch app from
 * src/wear/AndroidManifest.xml (its activities and its listener services with their intent filters go to the package
 * manager, where the data layer looks services up), starts the phone app's process (SpeedtrackerApplication) and
 * runs GPSTrackingService whenever someone starts it, starts the watch's launcher and follows the activities it
 * starts, and lets time pass.
 */
class WatchHost {
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    ServiceController<GPSTrackingService> phoneService;
    private String launcher;
    private int startId;

    WatchHost() throws Exception {
        freshProcess();
        Element application = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/wear/AndroidManifest.xml")).getElementsByTagName("application").item(0);
        NodeList activityNodes = application.getElementsByTagName("activity");
        for (int i = 0; i < activityNodes.getLength(); i++) {
            Element activity = (Element) activityNodes.item(i);
            ActivityInfo info = new ActivityInfo();
            info.name = activity.getAttribute("android:name");
            info.packageName = app.getPackageName();
            info.applicationInfo = app.getApplicationInfo();
            info.theme = app.getResources().getIdentifier(application.getAttribute("android:theme").substring(1), null, null);
            shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
            if (activity.getElementsByTagName("category").getLength() > 0) {
                launcher = info.name;
            }
        }
        NodeList services = application.getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            ComponentName name = new ComponentName(app, service.getAttribute("android:name"));
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
            Element action = (Element) service.getElementsByTagName("action").item(0);
            Element data = (Element) service.getElementsByTagName("data").item(0);
            IntentFilter filter = new IntentFilter(action.getAttribute("android:name"));
            filter.addDataScheme(data.getAttribute("android:scheme"));
            filter.addDataAuthority(data.getAttribute("android:host"), null);
            filter.addDataPath(data.getAttribute("android:pathPrefix"), PatternMatcher.PATTERN_PREFIX);
            shadowOf(app.getPackageManager()).addIntentFilterForService(name, filter);
        }
    }

    /** The apps start in a fresh process: the static state an earlier test left in this JVM goes. */
    static void freshProcess() {
        Timer timer = ReflectionHelpers.getStaticField(GPSTrackingService.class, "timer");
        if (timer != null) {
            timer.cancel();
        }
        for (String field : new String[] {"_manager", "_gps_listener", "timer", "_db"}) {
            ReflectionHelpers.setStaticField(GPSTrackingService.class, field, null);
        }
        ReflectionHelpers.setStaticField(GPSTrackingService.class, "_manager_clear", true);
        ReflectionHelpers.setStaticField(GPSTrackingService.class, "_state", ServiceState.Default);
        ReflectionHelpers.setStaticField(GPSTrackingService.class, "_curRoute", new RouteInfo());
        ReflectionHelpers.setStaticField(RouteInfo.class, "ID", -1L);
        ReflectionHelpers.setStaticField(Settings.class, "instance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(WatchHost.class.getClassLoader(),
                "com.mivinia.speedtracker.tracking.Storage$ReadDatabaseHandler"), "readableDb", null);
    }

    /** The phone app's process start (SpeedtrackerApplication) in this process, location allowed. */
    void startPhoneProcess() {
        new SpeedtrackerApplication() {
            {
                attachBaseContext(app.getBaseContext());
            }
        }.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** No phone answers: the phone app's listener is not there. */
    void withoutPhone() {
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, ListenerServiceFromWear.class));
    }

    /** The phone app running: its process and its service, as its screens start it. */
    void startPhone() {
        startPhoneProcess();
        app.startService(new Intent(app, GPSTrackingService.class));
        idle(0);
    }

    /** The watch's launcher, as the watch's home screen starts it. */
    Activity launchWatch() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher));
    }

    Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        activities.add(controller);
        idle(0);
        return controller.get();
    }

    /** The activity the app started last, or null. */
    Activity follow() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Lets ms pass; starts or re-starts GPSTrackingService when asked to, and closes finished activities. */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (phoneService == null) {
                phoneService = Robolectric.buildService(GPSTrackingService.class, intent).create();
                shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), phoneService.get().onBind(intent));
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = new ComponentName(app, GPSTrackingService.class);
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
            }
            phoneService.withIntent(intent).startCommand(0, ++startId);
        }
        if (shadowOf(app).getNextStoppedService() != null && phoneService != null) {
            phoneService.destroy();
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        }
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a page shows: its texts and odometers, in layout order. */
    static String show(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof Odometer) {
            return " [odometer " + ((Odometer) view).GetValue() + "]";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : " " + text.toString().replace('\n', ' ');
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.append(show(((ViewGroup) view).getChildAt(i)));
        }
        return shown.toString();
    }

    /** A display measures a window more than once (insets, round screens); here, one full pass on request. */
    private static void forceLayout(View view) {
        view.requestLayout();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            forceLayout(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * One frame of the activity's window as the display would show it now (pending layout done, animations at the
     * current time), written to target/NAME.png.
     */
    static File draw(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = null;
        for (int frame = 0; frame < 2; frame++) { // a view may lay itself out again on its first draw
            forceLayout(decor);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
        }
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
