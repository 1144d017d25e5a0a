/*
 * Holds whether the app is the free version behind a single lazily created instance and reports it
 * to at most one listener. Registering calls the listener at once with IsFreeVersion(), and both
 * IsFreeVersion overloads return false, so Settings.isFreeAppVersion also falls back to false. The
 * pro-version cost is returned as a fixed string.
 */
package com.mivinia.speedtracker.entity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

public class ApplicationStatus {

	public interface ApplicationStatatusRegistrator {
		public void RegisterListener(OnApplicationStatusChangedListener listener);
		public void UnregisterListener(OnApplicationStatusChangedListener listener);
		public boolean IsApplicationFree(); 
	}
	
	public interface OnApplicationStatusChangedListener {
		public void OnApplicationStatusChanged(boolean isApplicationFree);
	}
	
	private OnApplicationStatusChangedListener _listener = null;
	
	private static volatile ApplicationStatus instance; 
	public ApplicationStatus()
	{		
		
	}
		
	/**
	 * Double-checked locking on the volatile field makes sure only one instance is created, even
	 * when the first calls come from several threads.
	 */
	public static ApplicationStatus GetInstance(FragmentActivity fragmentActivity)
	{
		if(instance == null)
		{
			synchronized (ApplicationStatus.class) {
				if(instance == null)
				{
					instance = new ApplicationStatus();
				}
			}
		}
		return instance;
	}
			
	/**
	 * Only one listener slot exists, so a new registration replaces the previous listener. The new
	 * listener is called at once with IsFreeVersion(), which returns false.
	 */
	public void RegisterApplicationStatusListener(OnApplicationStatusChangedListener listener)
	{
		_listener = listener;
		
		if(_listener != null)
			_listener.OnApplicationStatusChanged(IsFreeVersion());
	}
	
	/**
	 * Clears the slot whatever listener is passed, so this also drops a listener other than the
	 * argument.
	 */
	public void UnregisterApplicationStatusListener(OnApplicationStatusChangedListener listener)
	{
		_listener = null;
	}
	
	public void onDestroy()
	{
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
	
	public String GetProVersionCost(Context context)
	{
		return "$3.99";
	}
	
	public void BuyProVersion(Context context)
	{
	}   
	
	public static boolean IsFreeVersion(Context _context)
	{
		return false;
	}
	
	public static boolean IsFreeVersion()
	{
		return false;
	}
}
