package com.vallarel.ads;

public class Config {
	
	/**
	 * These flags are non-final, so changes made at runtime are seen by later reads.
	 */
	public static boolean DEBUG = false;  // if true - you can see logs
	
	public static boolean TAKE_APPS_INFO = false;  // if true - load info about other app
	
	public static boolean TAKE_ALERTS = true;		// if true - process loading alerts
	
	public static boolean TAKE_NOTIFICATION = false; // if true - show notification on bar

}
