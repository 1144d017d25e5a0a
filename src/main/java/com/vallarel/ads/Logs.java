/*
 * Sends error, warning and info messages to Android's Log, but only while Config.DEBUG is true.
 */
package com.vallarel.ads;

import android.util.Log;

public class Logs {
	public static void e(String TAG, String msg){
		if(Config.DEBUG)Log.e(TAG, msg);
	}

	public static void w(String TAG, String msg){
		if(Config.DEBUG)Log.w(TAG, msg);
	}

	public static void i(String TAG, String msg){
		if(Config.DEBUG)Log.i(TAG, msg);
	}
}
