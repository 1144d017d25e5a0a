/*
 * Sends app lifecycle, screen and custom events to a Google Analytics tracker, and sets up
 * MobileAppTracker install and session measurement. onCreateApplication must run first. It stores
 * the context and tracker id that the other methods read. It then compares the version saved in
 * default shared preferences with the package versionName to report a first launch, an update or a
 * plain run, and only after that initialises MobileAppTracker. data, eventLicense and systemEvent
 * all end in event, while page sets the tracker's screen name directly. When DEBUG is set, reports
 * go to Logcat instead of being sent, and all state, including the one tracker and the last page
 * and system event, is static and shared.
 */
package com.mivinia.libs.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mobileapptracker.MobileAppTracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static final String TAG = "Analytics.class";

    private static final String Category = "Data";
    private static final String RUN_APP = "RUN_APP";
    private static final String VERSION = "APP_VERSION";
    private static final String def_version = "0.0";

    /**
     * When true, nothing is sent to Google; page, event, eventLicense and system events write
     * Logcat lines instead.
     */
    public static boolean DEBUG = false;

    /**
     * Set only by onCreateApplication. createTracker, the preference helpers, getCurVersion and
     * initMAT all read it, so they need that call to have happened first.
     */
    private static Context _context;
    private static Tracker tracker;
    private static String GOOGLE_ID = null;
    private static MobileAppTracker mobileAppTracker = null;
    private static Map<String, String> map = new HashMap<String, String>();

    /**
     * Set by updateVersion from whether a version was saved earlier, and read by initMAT, which is
     * why onCreateApplication calls updateVersion before initMAT.
     */
    private static boolean isExistingUser = false;

    /**
     * A null or empty g_id skips tracker creation, and event and page then send nothing, since
     * both test GOOGLE_ID first.
     */
    public static void onCreateApplication(Context c, String g_id, String f_id) {
        _context = c;
        GOOGLE_ID = g_id;

        if ( !TextUtils.isEmpty(GOOGLE_ID) ) {
            createTracker();
        }

        updateVersion();

        initMAT();
    }

    /**
     * Close goes through systemEvent, so it is dropped if Close was the last system event;
     * clearing GOOGLE_ID afterwards keeps later event and page calls from reaching Google until
     * onCreateApplication sets an id again.
     */
    public static void onDestroyApplication() {
        systemEvent(Analytics.SystemEvent.Close, null);
        GOOGLE_ID = null;
    }

    /**
     * createTracker does nothing once the tracker exists; the MobileAppTracker calls run only
     * after initMAT has stored its instance, recording the activity's referral source and then a
     * session.
     */
    public static void onStart(Activity act) {
        if (GOOGLE_ID != null && !TextUtils.isEmpty(GOOGLE_ID)) {
            createTracker();

        }

        if (mobileAppTracker != null) {
            mobileAppTracker.setReferralSources(act);
            mobileAppTracker.measureSession();
        }
    }

    public static void onStop(Context c) {
    }

    public static void event(String categ, String action, String label) {
        // Outside DEBUG the tracker is fetched, or built on first use, and an event hit is sent;
        // any exception from that is caught and logged rather than passed to the caller.
        if ( !Analytics.DEBUG ) {

            if (GOOGLE_ID != null && !TextUtils.isEmpty(GOOGLE_ID)) {
                try {
                    tracker = createTracker();
                    tracker.send(new HitBuilders.EventBuilder()
                            .setCategory(categ).setAction(action)
                            .setLabel(label).build());
                } catch (Exception ex) {
                    try {
                        Log.e(TAG, "ERROR in Google: " + ex.getMessage());
                    } catch (NullPointerException e) {
                    }
                }
            }

        } else {
            // Events in the SystemEvent category are kept out of this debug log, because
            // systemEvent writes its own line when DEBUG is set.
            if (!categ.equals("SystemEvent")) {
                Log.i(TAG, "Event:  " + categ + "[" + action + ", " + label + "]");
            }
        }
    }

    public static void event(String categ, String action) {
        event(categ, action, "");
    }

    private static String olpPage = null;

    public static void page(String val) {

        // TextUtils.equals treats two nulls as equal, so a first page(null) does nothing, and
        // page("Main") twice in a row reaches the tracker once; olpPage is updated even when DEBUG
        // is set or no id exists.
        if (!TextUtils.equals(olpPage, val)) {
            olpPage = val;

            if ( !Analytics.DEBUG ) {
                if (GOOGLE_ID != null && !TextUtils.isEmpty(GOOGLE_ID)) {
                    try {
                        tracker = createTracker();
                        // setScreenName only stores the name on the tracker and sends no hit, so
                        // the name labels the hits sent afterwards.
                        tracker.setScreenName(val);
                    } catch (Exception ex) {
                        try {
                            Log.e(TAG, "ERROR in Google: " + ex.getMessage());
                        } catch (NullPointerException e) {
                        }
                    }
                }
            } else {
                Log.i(TAG, "Page: " + val);
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single tracker, which also collects the
     * advertising id with its hits.
     */
    private static synchronized Tracker createTracker(){
        if ( tracker == null ){

            GoogleAnalytics ga = GoogleAnalytics.getInstance(_context);

            // initialize the logger
            ga.getLogger().setLogLevel(0);

            // create new tracker
            final Tracker t = ga.newTracker(GOOGLE_ID);

            t.enableAdvertisingIdCollection(true);

            tracker =t;

            return tracker;
        }else
        {
            return tracker;
        }

    }

    /**
     * The Android ID is set at once, and a background thread asks Play services for the
     * advertising id, since that lookup blocks; if it throws one of the caught exceptions, the
     * thread sets the Android ID again.
     */
    private static void initMAT(){
        MobileAppTracker.init(_context.getApplicationContext(), "YOUR_MAT_ADVERTISER_ID", "YOUR_MAT_CONVERSION_KEY");

        // get a reference to our MobileAppTracker object
        mobileAppTracker = MobileAppTracker.getInstance();

        if ( isExistingUser == true ) {
            mobileAppTracker.setExistingUser(true);
        }

        // collect device ids for tracking
        new Thread(new Runnable(){
            public void run(){
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(_context.getApplicationContext());
                    mobileAppTracker.setGoogleAdvertisingId(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | NullPointerException e){
                    mobileAppTracker.setAndroidId(Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID));
                }
            }
        }).start();

        mobileAppTracker.setAndroidId(Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID));

        // A missing Wi-Fi service or connection info raises NullPointerException, which is caught,
        // so the MAC address is simply left unset.
        try {
            WifiManager wm = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
            mobileAppTracker.setMacAddress(wm.getConnectionInfo().getMacAddress());
        } catch (NullPointerException e) {
        }
    }

    private enum SystemEvent {First, Run, Close, Update, Update_to}

    /**
     * Nothing saved reads as "0.0", which counts as a first launch, and the current version is
     * saved. Saved "1.2" with current "1.3" sends Update "from 1.2 to 1.3" and Update_to "1.3
     * version" and sets RUN_APP true. Equal versions send Run and set RUN_APP false.
     */
    private static void updateVersion(){
        String oldVer = getVersion();

        String curVer = getCurVersion();

        if ( oldVer.equals(def_version)){
            isExistingUser = false;
            systemEvent(Analytics.SystemEvent.First, null);

            setVersion(curVer);
        }
        else {
            isExistingUser = true;
            setVersion(curVer);

            if ( !curVer.equals(oldVer) ) {
                systemEvent(Analytics.SystemEvent.Update, "from " + oldVer + " to " + curVer);
                systemEvent(Analytics.SystemEvent.Update_to, curVer + " version");

                setAppRun(true);
            }else {
                systemEvent(Analytics.SystemEvent.Run, curVer + " version");

                setAppRun(false);
            }
        }

    }

    /**
     * The last system event handled, so the same kind twice in a row is dropped: Update then
     * Update_to both pass, but a second Close does not.
     */
    private static SystemEvent oldEvent = null;
    private static void systemEvent(SystemEvent e, String val) {

        if (oldEvent != e) {
            oldEvent = e;

            String categ = "SystemEvent";
            String action = "Action";
            String label = "";

            switch (e) {
                case First:
                    action = "FirstLaunch";
                    label = Build.MODEL + "     " + Build.VERSION.RELEASE;
                    break;

                case Run:
                    action = "AppLaunch";
                    label = val;
                    break;

                case Close:
                    action = "AppTerminate";
                    label = "";
                    break;

                case Update:
                    action = "UpdateApp";
                    label = val;
                    break;

                case Update_to:
                    action = "Update to";
                    label = val;
                    break;
            }

            // In DEBUG, event would leave this category out of its log, so the line is written
            // here.
            if ( !Analytics.DEBUG ) {
                Analytics.event(categ, action, label);
            }else{
                Log.i(TAG, "SystemEvent[" + action + ", " + label + "]");
            }
        }

    }

    /**
     * Boolean gives "On" or "Off", numbers give their decimal text (3.5f gives "3.5"), and other
     * objects use toString; a null value reaches the last branch and throws NullPointerException.
     * The result is sent under category "Data" with name as the action.
     */
    public static void data(String name, Object value) {
        String res;

        if (value instanceof String) {
            res = (String) value;
        } else if (value instanceof Boolean){
            if ((Boolean) value ) {
                res = "On";
            } else {
                res = "Off";
            }
        } else if (value instanceof Integer){
            res = "" + (Integer) value;
        } else if (value instanceof Float){
            res = "" + (Float) value;
        } else if (value instanceof Double){
            res = "" + (Double) value;
        } else if (value instanceof Long){
            res = "" + (Long) value;
        } else {
            res = "" + value.toString();
        }

        Analytics.event(Category, name, res);
    }

    private static String getVersion() {
        return PreferenceManager.getDefaultSharedPreferences(_context).getString(VERSION, def_version);
    }

    /**
     * Falls back to def_version when the package is not found; it is public but still needs
     * _context from onCreateApplication.
     */
    public static String getCurVersion(){
        String curver = def_version;

        try {
            curver = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ;
        }

        return curver;
    }

    private static void setVersion(String ver) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(VERSION, ver);
        edit.commit();
    }

    /**
     * Takes its own Context, so it works before onCreateApplication. It returns true when nothing
     * was saved, true after an update launch, and false after a launch with an unchanged version.
     */
    public static boolean getAppRun(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(RUN_APP, true);
    }

    private static void setAppRun(boolean tr) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(_context);
        SharedPreferences.Editor edit = settings.edit();
        edit.putBoolean(RUN_APP, tr);
        edit.commit();
    }

    /**
     * A null res becomes an empty label; outside DEBUG this goes through event, so it also needs a
     * tracker id.
     */
    public static void eventLicense(String _action, String res) {
        String categ = "LicenseEvent";
        String action = _action;
        String label = "";
        if ( res != null ) {
            label = res;
        }

        if ( !Analytics.DEBUG ) {
            Analytics.event(categ, action, label);
        }else{
            Log.i(TAG, categ + "[" + action + ", " + label + "]");
        }
    }

}
