/*
 * Wraps an IabHelper to run in-app purchases for one activity, and records owned items as boolean
 * flags keyed by SKU in the default SharedPreferences. The host calls onCreate to start setup,
 * which queries inventory if setup succeeds; buy launches a purchase, and handleActivityResult
 * must receive the activity's results so the helper can complete it. The inventory and purchase
 * callbacks both send an analytics event through responseServer, write true for each accepted SKU,
 * and then notify the registered OnBuyResponseListener. onDestroy disposes of the helper and nulls
 * it, so buy must not be called after that.
 */
package com.vallarel.libs.billing;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mivinia.libs.analytics.Analytics;
import com.vallarel.libs.billing.util.IabHelper;
import com.vallarel.libs.billing.util.IabResult;
import com.vallarel.libs.billing.util.Inventory;
import com.vallarel.libs.billing.util.Purchase;

import java.util.List;

public class BuyNow {

    private static final String Category         = "BuyViewController";

    /**
     * Request code given to the helper with every purchase flow that buy launches.
     */
    private static final int RC_REQUEST          = 10001;

    /**
     * This field is static, so each new BuyNow replaces it, and the static preference getters read
     * through the activity of the latest instance.
     */
    private static Activity    act               = null;

    /**
     * This field is public and mutable. getConsumableValue returns it for a key with no stored
     * int, so a key that was never written gives 10.
     */
    public static int          CONSUMABLE_DELTA  = 10;

    private IabHelper          mHelper           = null;

    private OnBuyResponseListener updateListener = null;

    /**
     * Creates the helper at once with the current BuyConfig.base64EncodedPublicKey, so that key
     * must be set before construction. Setup itself waits for onCreate.
     */
    public BuyNow(Activity activity) {
        BuyNow.act = activity;
        mHelper = new IabHelper(act,
                                BuyConfig.base64EncodedPublicKey);
    }

    /**
     * Field initializers run before the constructor body, so mGotInventoryListener already exists
     * here. Only a successful setup starts the asynchronous inventory query; a failed setup is
     * dropped without notice.
     */
    public void onCreate() {
        if (mHelper != null) {
            mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (result.isSuccess()) {
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                }
            });
        }
    }

    public void onDestroy() {
        if (mHelper != null) {
            mHelper.dispose();
        }
        // Nulling the field makes handleActivityResult return false instead of using a disposed
        // helper.
        this.mHelper = null;
    }

    public boolean handleActivityResult(int requestCode,
                                        int resultCode,
                                        Intent data) {
        // Returns false after onDestroy; otherwise returns whatever the helper reports for this
        // result.
        return this.mHelper == null ?
                false :
                mHelper.handleActivityResult(requestCode,
                                             resultCode,
                                             data);
    }

    /**
     * Uses the static activity and RC_REQUEST, and the result arrives later in
     * mPurchaseFinishedListener. Calling this after onDestroy throws NullPointerException, because
     * mHelper is null by then.
     */
    public void buy(final String item_name) {
        String payload = "";
        mHelper.launchPurchaseFlow(act,
                                   item_name,
                                   RC_REQUEST,
                                   mPurchaseFinishedListener,
                                   payload);
    }

    /**
     * Returns true for every purchase without reading p.
     */
    private boolean verifyDeveloperPayload(Purchase p) {
        return true;
    };

    public void setOnBuyResponseListener(OnBuyResponseListener val) {
        updateListener = val;
    }

    public static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(act);
    }

    public static boolean getEntitlementValue(final String key) {
        return getSharedPreferences().getBoolean(key,
                                                 false);
    }

    /**
     * Reads an int counter, and returns CONSUMABLE_DELTA when the key was never set.
     */
    public static int getConsumableValue(final String key) {
        return getSharedPreferences().getInt(key,
                                             CONSUMABLE_DELTA);
    }

    /**
     * commit writes synchronously, so the value is stored before the method returns.
     */
    public void setConsumableValue(final String key, final int value) {
        SharedPreferences.Editor ed = getSharedPreferences().edit();
        ed.putInt(key,
                  value);
        ed.commit();
    }

    /**
     * Does nothing when no listener has been registered.
     */
    protected void update() {
        if (updateListener != null) {
            updateListener.updateItemsStatus();
        }
    }

    /**
     * Maps the response code to a label and sends it, with the SKU, as an analytics event under
     * Category. For example, response 1 gives Canceled, while a code not listed gives Unknown
     * followed by the result's text.
     */
    private void responseServer(IabResult result, String item) {
        String str = "Unknown  " + result;
        switch (result.getResponse()) {
            case 0:
                str = "Purchase";
                break;
            case 7:
                str = "Refunded";
                break;
            case 1:
                str = "Canceled";
                break;
            case 4:
                str = "Item Invalide";
                break;
            default:
                str = "Unknown  " + result;
        }
        Analytics.event(Category,
                        str,
                        item);
    }

    // ***************Listener************************************************************************

    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            // A failed query or a null inventory skips both the writes and update.
            if (!result.isFailure() && inventory != null) {
                List<String> listItem = inventory.getAllOwnedSkus();
                if (listItem.size() > 0) {
                    for (int i = 0; i < listItem.size(); i++) {
                        String item_name = listItem.get(i);
                        Purchase purchase = inventory.getPurchase(item_name);
                        // Owned SKUs that have no Purchase object are skipped.
                        boolean verificationOK = purchase != null &&
                                verifyDeveloperPayload(purchase);
                        if (verificationOK) {
                            responseServer(result,
                                           item_name);
                            SharedPreferences.Editor ed = getSharedPreferences().edit();
                            // This code only ever writes true, and nothing here clears the flag of
                            // a SKU that is no longer owned.
                            ed.putBoolean(item_name,
                                          true);
                            ed.commit();
                        }
                    }
                }
                // Runs once for each successful query, even when no SKUs are owned.
                update();
            }
        }
    };

    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult purchase,
                                          Purchase info) {
            // With no Purchase, analytics receives the literal text null as the item.
            String item_name = info == null ?
                    "null" :
                    info.getSku();
            // Every outcome, failures included, is reported before the success check.
            responseServer(purchase,
                           item_name);
            // Only a purchase that did not fail and passes verification is stored and notified.
            // Any other result ends after the analytics event.
            if (!purchase.isFailure() && info != null &&
                    verifyDeveloperPayload(info)) {
                SharedPreferences.Editor ed = getSharedPreferences().edit();
                ed.putBoolean(info.getSku(),
                              true);
                ed.commit();
                update();
            }
        }
    };
}
