// Stand-in for the MobileAppTracker (MAT) SDK: com.mobileapptracker.MobileAppTracker. It keeps the ids it is given and only
// logs the sessions it measures.
package com.mobileapptracker;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Each init call replaces the one static instance and ignores the context and conversion key,
 * while measureSession only logs the stored ids where the real SDK reports the session to its
 * servers.
 */
public class MobileAppTracker {

    private static final String TAG = "MobileAppTracker";

    private static MobileAppTracker instance;

    private final String advertiserId;
    private boolean existingUser;
    private String googleAdvertisingId;
    private String androidId;
    private String macAddress;
    private String referralSource;

    private MobileAppTracker(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public static synchronized MobileAppTracker init(Context context, String advertiserId, String conversionKey) {
        instance = new MobileAppTracker(advertiserId);
        return instance;
    }

    public static synchronized MobileAppTracker getInstance() {
        return instance;
    }

    public void setExistingUser(boolean existingUser) {
        this.existingUser = existingUser;
    }

    public void setGoogleAdvertisingId(String id, boolean limitAdTracking) {
        googleAdvertisingId = limitAdTracking ? null : id;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setReferralSources(Activity activity) {
        referralSource = activity.getCallingPackage();
    }

    public void measureSession() {
        Log.i(TAG, "session " + advertiserId + " existingUser=" + existingUser + " referral=" + referralSource
                + " androidId=" + androidId + " adId=" + googleAdvertisingId + " mac=" + macAddress);
    }
}
