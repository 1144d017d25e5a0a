/*
 * Holds fixed contact, store and social link constants used when sharing.
 */
package com.mivinia.speedtracker.share;

import android.content.Context;

public class BaseData {
	
	public static final String CONTACT_EMAIL = "support@speedapp.example";	
	
	private final static String APP_URL = "https://play.google.com/store/apps/details?id=";

	public static final String FB_URL = "https://www.facebook.com/ExampleSpeedApp";
	public static final String TW_URL = "https://twitter.com/ExampleDeveloper";
			
	public static final String MORE_APPLICATIONS_URL = "https://play.google.com/store/search?q=exampledeveloper&c=apps";
	
	/**
	 * Returns the same fixed store link on every call. MessageBuilder puts it into email text, and
	 * Share passes it to the Facebook share.
	 */
	public static final String GetApplicationLink(Context context)
	{
		return "https://play.google.com/store/apps/details?id=com.example.speedtracker";
	}
}
