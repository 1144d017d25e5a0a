/*
 * On each connectivity broadcast, checks whether the active network is connected over Wi-Fi or
 * mobile data. It passes that result to GPSTrackingService.powerNetwork and ignores the return
 * value.
 */
package com.mivinia.gpstracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		GPSTrackingService.powerNetwork(_isInternet(context));
	}

	private boolean _isInternet(final Context context) {
		ConnectivityManager cm =

		(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo(); // включен инет,
																// нет

		if (activeNetwork != null && activeNetwork.isConnected()) { // connected to the internet
			// Any connected network of another type counts as no internet, as does having no
			// active network at all.
			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				// connected to wifi or mobile network
				return true;
			}
		}

		return false;
	}

}
