/*
 * Stores an integer in default SharedPreferences, with zero returned when none was saved.
 */
package com.mivinia.adsother;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class Settings {
	
	private static SharedPreferences settings;
	private static SharedPreferences.Editor edit;
	

	
	private final static String SHOW_FULL_ADS = "showFullAds_422.awd12das";
	
	/**
	 * Each new instance overwrites the shared static preferences and editor.
	 */
	protected Settings(Context context){
		settings = PreferenceManager.getDefaultSharedPreferences(context);
		edit = settings.edit();
	}

	protected int getShowFullAds(){
	
		return settings.getInt(SHOW_FULL_ADS, 0);
	}

	protected void setShowFullAds(int val){

		edit.putInt(SHOW_FULL_ADS, val);
		// commit writes synchronously on the calling thread.
		edit.commit();
	}
	
}
