package com.mivinia.adsother;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class Settings {
	
	private static SharedPreferences settings;
	private static SharedPreferences.Editor edit;
	

	
	private final static String ServiceStatus = "showFullAds_422.awd12das";
	
	protected Settings(Context context){
		settings = PreferenceManager.getDefaultSharedPreferences(context);
		edit = settings.edit();
	}

	protected int getShowFullAds(){
	
		return settings.getInt(ServiceStatus, 0);
	}

	protected void setShowFullAds(int val){

		edit.putInt(ServiceStatus, val);
		edit.commit();
	}
	
}
