/*
 * Loader checks a remote alerts feed in the background and opens a popup for at most one alert per
 * run. getInstance must be called first, because isInternet, setNumberShow and updateAds all read
 * the static context it stores. close clears that context and the instance. updateAds starts an
 * AlertsTask, which parses the feed file, counts this launch for every alert and picks the first
 * one that is due. Its onPostExecute then hands that alert and a click-statistics URL to
 * AlertPopup through static fields.
 */
package com.vallarel.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class Loader {
	
	private static final String TAG = "Loader.class";
	private static final String PREFS = "com.vallarel.ads.alerts";
	
	private static Loader loader = null;
	private static Context context = null;
	private AlertsTask task = null;
	
	public static Loader getInstance(Context c)
	{
		if(loader == null)
			loader = new Loader();
		// Only the application context is kept, so the static field never holds on to the calling
		// activity. A later call replaces the context even when the instance already exists.
		context = c.getApplicationContext();
		return loader;
	}
	
	// reads the alerts feed in the background and shows the alert due on this launch
	public void updateAds(Activity activity)
	{
		if(!Config.TAKE_ALERTS)
			return;
		// Each call makes a new task and replaces the reference, so close cancels only the most
		// recent one.
		task = new AlertsTask(activity);
		task.execute(context.getString(R.string.ads_alerts_feed_url));
	}
	
	public void close()
	{
		if(task != null)
			task.cancel(true);
		task = null;
		// Once these are cleared, the next getInstance call builds a fresh Loader.
		loader = null;
		context = null;
	}
	
	// click statistics: a GET nobody waits for
	public static void GetRequest(final String url)
	{
		// The response body is never read. A failure is only logged and the caller is not told.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openConnection().getInputStream();
					in.close();
				} catch (Exception e) {
					Logs.e(TAG, "GetRequest() "+e);
				}
			}
		}).start();
	}
	
	public static boolean isInternet()
	{
		// This needs getInstance to have run with no close since, because context is read here.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Only Wi-Fi and mobile networks count as internet; any other active network type returns
		// false.
		return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
	}
	
	// launch count of an alert; -1 stops it for good
	public static void setNumberShow(String id, int n)
	{
		// commit writes synchronously. Storing -1 freezes the counter, because doInBackground only
		// increments values that are zero or more.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(id, n).commit();
	}
	
	private static class AlertsTask extends AsyncTask<String, Void, Alert> {
		
		private Activity activity;
		private String url;
		
		AlertsTask(Activity activity)
		{
			this.activity = activity;
		}
		
		@Override
		protected Alert doInBackground(String... params) {
			// The URL is kept so onPostExecute can build the click URL from it.
			url = params[0];
			Alert due = null;
			try {
				File xml = new Cache(activity).getXML(url);
				SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
				InputStream in = new FileInputStream(xml);
				try {
					XmlPullParser p = Xml.newPullParser();
					p.setInput(in, null);
					Alert alert = null;
					// A start tag named alert opens a new Alert. Any other start tag inside it
					// becomes one field through nextText, which expects a text-only element. Tags
					// outside an alert are ignored.
					for(int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next())
					{
						if(ev == XmlPullParser.START_TAG && p.getName().equals("alert"))
							alert = new Alert();
						else if(ev == XmlPullParser.START_TAG && alert != null)
							alert.setValue(p.getName(), p.nextText());
						else if(ev == XmlPullParser.END_TAG && p.getName().equals("alert"))
						{
							// An unseen id starts at 0, so its first launch stores and passes 1. A
							// stored 2 becomes 3. A stored -1 is passed unchanged.
							int count = prefs.getInt(alert.getId(), 0);
							if(count >= 0)
								prefs.edit().putInt(alert.getId(), ++count).commit();
							Logs.i(TAG, alert+"\nlaunch: "+count);
							// Only the first due alert is kept, but the counters of all later
							// alerts still advance.
							if(due == null && alert.isShowAlert(count))
								due = alert;
							alert = null;
						}
					}
				} finally {
					in.close();
				}
			} catch (Exception e) {
				// If parsing fails partway, any alert already chosen is still returned.
				Logs.e(TAG, "updateAds() "+e);
			}
			return due;
		}
		
		@Override
		protected void onPostExecute(Alert alert) {
			if(alert == null)
				return;
			AlertPopup.alert = alert;
			// For example, the feed URL plus "?click=" plus the alert's id.
			AlertPopup.statUrl = url+"?click="+alert.getId();
			activity.startActivity(new Intent(activity, AlertPopup.class));
		}
	}
}
