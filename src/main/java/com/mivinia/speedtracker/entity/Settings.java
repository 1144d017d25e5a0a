/*
 * Wraps the default SharedPreferences in a lazily created singleton that turns stored ints into
 * typed settings. The constructor reads keys and default values once from string and integer
 * resources, so each getter falls back to the resource default when its key is absent. Several
 * flags are stored as ints where 0 means true. A second group of keys holds values received from
 * elsewhere: updateSettings writes only the fields a WearSettings message carries. The GPS service
 * state and the signal status are stored as raw ints and wrapped in model objects on read.
 */
package com.mivinia.speedtracker.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.data.listener.model.GpsServiceState;
import com.mivinia.speedtracker.data.listener.model.GpsSignalStatus;
import com.mivinia.speedtracker.data.listener.model.WearSettings;

public class Settings {
	private static Settings instance = null;
	
	private SharedPreferences preferences;
	
	/**
	 * The context from the first call decides which preferences and resources the single instance
	 * uses; contexts passed on later calls have no effect.
	 */
	public static Settings GetInstance(Context context)
	{
		if(instance == null)
		{
			synchronized (Settings.class) {
				if(instance == null)
				{
					instance = new Settings(context);
				}
			}
		}
		
		return instance;
	}
	
	private final String keyUnit;
	private final int keyUnitDefault;
	
	private final String keyOrientation;
	private final int keyOrientationDefault;
	
	private final String keyAutomaticStopDetection;
	private final int keyAutomaticStopDetectionDefault;
	
	private final String keyShowMarks;
	private final int keyShowMarksDefault;
	
	private final String keyScaleMaxSpeed;
	private final int keyScaleMaxSpeedDefault;
	
	private final String keyMapMode;
	private final int keyMapModeDefault;
	
	/**
	 * Each key and default must exist as a resource, or Resources throws. Changing a default means
	 * editing the integer resources, not this class.
	 */
	private Settings(Context context)
	{
		// Retrieve the default shared preferences
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		
		Resources res = context.getResources();
		keyUnit = res.getString(R.string.setting_unit_pref_key);
		keyUnitDefault = res.getInteger(R.integer.setting_unit_default_value);		
		
		keyOrientation = context.getString(R.string.setting_orientation_pref_key);
		keyOrientationDefault = res.getInteger(R.integer.setting_orientation_default_value);
		
		keyAutomaticStopDetection = context.getString(R.string.setting_automatic_stop_detection_pref_key);
		keyAutomaticStopDetectionDefault = res.getInteger(R.integer.setting_automatic_stop_detection_default_value);
		
		keyShowMarks = context.getString(R.string.setting_show_max_and_avg_marks_pref_key);
		keyShowMarksDefault = res.getInteger(R.integer.setting_show_max_and_avg_marks_default_value);
		
		keyScaleMaxSpeed = context.getString(R.string.setting_scale_pref_key);
		keyScaleMaxSpeedDefault = res.getInteger(R.integer.setting_scale_default_value);
		
		keyMapMode = context.getString(R.string.setting_map_mode_pref_key);
		keyMapModeDefault = res.getInteger(R.integer.setting_map_mode_default_value);
	}
	
	/**
	 * commit() writes synchronously, so the value is stored before the method returns. The key is
	 * used exactly as passed.
	 */
	public void SaveRawData(String key, int value)
	{
		preferences.edit().putInt(key, value).commit();
	}
	
	public int ReadRawData(String key, int defaultValue)
	{
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * Stored code 0 gives mph and 1 gives kph. Any other value, including the 2 that
	 * updateSettings writes for kmph, gives kmph.
	 */
	public SpeedUnit getSpeedUnit()
	{
		SpeedUnit result;
		switch(preferences.getInt(keyUnit, keyUnitDefault))
		{
			case 0:
				result = SpeedUnit.mph;
				break;
			case 1:
				result = SpeedUnit.kph;
				break;
			default:
				result = SpeedUnit.kmph;
				break;
		}
		
		return result;
	}
	
	public boolean IsPortraitOrientation()
	{
		// Returns true only for code 0; for example, a stored 1 gives false.
		return (preferences.getInt(keyOrientation, keyOrientationDefault) == 0 ? true : false);
	}
	
	public boolean IsEnableAutostopDetection()
	{
		// Uses the same encoding as orientation: 0 means enabled and any other value means
		// disabled.
		return (preferences.getInt(keyAutomaticStopDetection, keyAutomaticStopDetectionDefault) == 0 ? true : false);
	}
	
	public boolean isNeedShowMarks()
	{
		// 0 means show the marks, and 1, as written by updateSettings for false, means hide them.
		return (preferences.getInt(keyShowMarks, keyShowMarksDefault) == 0 ? true : false);
	}
	
	public int getMaxScaleValue()
	{
		return preferences.getInt(keyScaleMaxSpeed, keyScaleMaxSpeedDefault);
	}
	
	public int GetMapMode()
	{
		return preferences.getInt(keyMapMode, keyMapModeDefault);
	}

	// Watch: the phone's settings and the state of its service, as last pushed over the data layer
	private static final String keyGpsServiceState = "wear_gps_service_state";
	private static final String keyGpsSignalStatus = "wear_gps_signal_status";
	private static final String keyFreeAppVersion = "wear_free_app_version";

	/**
	 * Fields the message does not contain keep their stored values, and all writes share one
	 * editor and one commit. The encodings match the getters: mph is stored as 0, kph as 1 and any
	 * other unit as 2; showMarks true is stored as 0 and false as 1.
	 */
	public void updateSettings(WearSettings settings)
	{
		SharedPreferences.Editor editor = preferences.edit();
		if(settings.isContainsSpeedUnit())
			editor.putInt(keyUnit, settings.getSpeedUnit() == SpeedUnit.mph ? 0 : settings.getSpeedUnit() == SpeedUnit.kph ? 1 : 2);
		if(settings.isContainsMaxSpeedValue())
			editor.putInt(keyScaleMaxSpeed, settings.getMaxSpeedValue());
		if(settings.isContainsShowMarks())
			editor.putInt(keyShowMarks, settings.isShowMarks() ? 0 : 1);
		if(settings.isContainsAppVersionFlag())
			editor.putBoolean(keyFreeAppVersion, settings.isFreeAppVersion());
		editor.commit();
	}

	public boolean isFreeAppVersion()
	{
		// A stored flag wins. Until an update carries one, the result is the fallback
		// ApplicationStatus.IsFreeVersion(), which returns false.
		return preferences.getBoolean(keyFreeAppVersion, ApplicationStatus.IsFreeVersion());
	}

	public void setGpsServiceState(int state)
	{
		// Stored as a plain int with a synchronous commit; getGpsServiceState wraps it back into a
		// model object.
		preferences.edit().putInt(keyGpsServiceState, state).commit();
	}

	public GpsServiceState getGpsServiceState()
	{
		// A missing key yields GpsServiceState.DEFAULT. A new wrapper object is created on every
		// call.
		return new GpsServiceState(preferences.getInt(keyGpsServiceState, GpsServiceState.DEFAULT));
	}

	public void setGpsSignalStatus(int status)
	{
		preferences.edit().putInt(keyGpsSignalStatus, status).commit();
	}

	public GpsSignalStatus getGpsSignalStatus()
	{
		// Falls back to GpsSignalStatus.OFF when no status has been stored yet.
		return new GpsSignalStatus(preferences.getInt(keyGpsSignalStatus, GpsSignalStatus.OFF));
	}
}
