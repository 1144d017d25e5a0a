/*
 * Runs the same billing cycle as BuyNow, with debug logging and extra disposal checks. onCreate
 * sets up the IabHelper and queries inventory, buy launches a purchase, and onActivityResult
 * forwards results to the helper. Owned SKUs are stored as true booleans in the default
 * SharedPreferences and read back by the static getEntitlementValue overloads. Only the inventory
 * callback sends analytics events; the purchase callback stores the SKU and notifies the listener.
 * Both callbacks return early if onDestroy has already nulled the helper.
 */
package com.vallarel.libs.billing.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mivinia.libs.analytics.Analytics;
import com.vallarel.libs.billing.BuyConfig;
import com.vallarel.libs.billing.Logs;
import com.vallarel.libs.billing.OnBuyResponseListener;
import com.vallarel.libs.billing.util.IabHelper;
import com.vallarel.libs.billing.util.IabResult;
import com.vallarel.libs.billing.util.Inventory;
import com.vallarel.libs.billing.util.Purchase;

import java.util.List;

public class Buy	{
	
	// Debug tag, for logging
	private static final String TAG = "------->";
	
	private static final String Category			= "BuyViewController";
	
    // The helper object
    protected IabHelper mHelper;
	protected static final int RC_REQUEST = 10001;

	/**
	 * This field is static, and the constructor assigns it, so every instance and the static
	 * getters use the activity of the most recently constructed Buy.
	 */
	private static Activity act     		= null;
	private OnBuyResponseListener updateListener = null;

	/**
	 * The public key is read from BuyConfig here, so it must be set before construction.
	 */
	public Buy(Activity act) {
		this.act = act;
		Logs.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(act, BuyConfig.base64EncodedPublicKey);
	}

    /**
     * Setup finishes asynchronously, so onDestroy may run before the callback does; that is why
     * the helper is checked for null again before the inventory query.
     */
    public void onCreate() {
		if (mHelper != null) {
			Logs.d(TAG, "Starting setup.");
			mHelper.startSetup (new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					Logs.d(TAG, "Setup finished.");
					if (!result.isSuccess()) {
						complain("Problem setting up in-app billing: " + result);
						return;
					}
					if (mHelper == null) return;

					Logs.d(TAG, "Setup successful. Querying inventory.");
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			});
		}
    }

    public void onDestroy() {
		Logs.d(TAG, "Destroying helper.");
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

    /**
     * Returns true when the helper did not handle the result, and false when it did or the helper
     * is gone. A true result means the caller should process the result itself.
     */
    public boolean onActivityResult(int requestCode,int resultCode,Intent data)	{
		Logs.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (mHelper == null) return false;

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
		    // not handled by the helper, so the caller handles it
			return true;
		}
		else {
			Logs.d(TAG, "onActivityResult handled by IABUtil.");
		}
		return false;
	}
	
	/**
	 * Uses the overload that takes no developer payload, and the result arrives in
	 * mPurchaseFinishedListener.
	 */
	public void buy(final String sku)   {
    	mHelper.launchPurchaseFlow(act,
    					   		   sku,
    					           RC_REQUEST,
    					           mPurchaseFinishedListener);
	}

	/**
	 * Reads the payload, ignores it, and accepts every purchase.
	 */
	boolean verifyDeveloperPayload(Purchase p)    	{
		p.getDeveloperPayload();
	    return true;
	}

	public void setOnBuyResponseListener(OnBuyResponseListener val)	{
		updateListener = val;
	}

	protected void update()	{
		if(updateListener!=null)	updateListener.updateItemsStatus();
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    // A failed or unverified purchase ends after a debug complaint, and nothing is stored and
	    // update is not called.
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        Logs.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null) return;

	        if (result.isFailure()) {
	            complain("Error purchasing: " + result);
	            return;
	        }
	        if (!verifyDeveloperPayload(purchase)) {
	            complain("Error purchasing. Authenticity verification failed.");
	            return;
	        }
	        
            Logs.d(TAG, "Purchase successful.");
	        if(purchase!=null)	{
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                editor.putBoolean(purchase.getSku(), true);
                editor.commit();
	        }
	        update();
	    }
	};
    
    // ***************Listener************************************************************************

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	    // A successful result with a null inventory returns before update, so the listener is not
	    // notified.
	    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
	        Logs.d(TAG, "Query inventory finished.");
			
	        // Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Logs.d(TAG, "Query inventory was successful.");


			if(result.isFailure() || inventory==null)	{
				return;
			}

			List<String> listItem = inventory.getAllOwnedSkus();

			if(listItem.size()>0)	{
				for(int i=0; i<listItem.size(); i++)	{
					String item_name = listItem.get(i);
					Purchase purchase = inventory.getPurchase(item_name);

					Logs.e(TAG,purchase.toString());
					boolean verificationOK = purchase!=null && verifyDeveloperPayload(purchase);
					if(verificationOK)	{
						responseServer(result,item_name);
						// setEntitlementValue commits synchronously. Nothing here resets SKUs that
						// are no longer owned.
						setEntitlementValue(item_name, true);
					}
				}
			}

	        // Notifies even when no SKUs are owned.
	        update();
	        update();
	        Logs.d(TAG, "Initial inventory query finished; enabling main UI.");
		}
	};
    
    /**
     * Logs the given message as an error when debugging is enabled.
     *
     * @param message the message to log
     */
    private void complain(String message)  {
    	if(BuyConfig.DEBUG)	Logs.e(TAG, "**** TrivialDrive Error: " + message);
    }


	/**
	 * Resolves through the static act, so a Buy must have been constructed first.
	 */
	private static SharedPreferences getSharedPreferences()	{
		return PreferenceManager.getDefaultSharedPreferences(act);
	}


	private static SharedPreferences getSharedPreferences(Context c)	{
		return PreferenceManager.getDefaultSharedPreferences(c);
	}

	public static boolean getEntitlementValue(final String sku)    {
		return getSharedPreferences().getBoolean(sku, false);
	}

	/**
	 * Reads through the given context, so it works before any Buy exists.
	 */
	public static boolean getEntitlementValue(Context c, final String sku)    {
		return getSharedPreferences(c).getBoolean(sku, false);
	}
	
	private void setEntitlementValue(final String sku, final boolean value)    {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
	   	editor.putBoolean(sku, value);
	   	editor.commit();
	}

	/**
	 * Same mapping as in BuyNow, but without a default branch, so a code not listed keeps the
	 * initial Unknown label. For example, code 4 gives Item Invalide.
	 */
	private void responseServer(IabResult result, String sku)	{
		int status = result.getResponse();
		String str = "Unknown  "+result;;

		switch (status) {
			case 1:
				str = "Canceled";
				break;
			case 7:
				str = "Refunded";
				break;
			case 4:
				str = "Item Invalide";
				break;
			case 0:
				str = "Purchase";
				break;
		}
		Analytics.event(
				Category,
				str,
				sku
		);
	}
	
}
