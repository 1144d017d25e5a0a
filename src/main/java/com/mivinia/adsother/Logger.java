/*
 * Prints messages to standard error or output only while Ads.DEBUG is true.
 */
package com.mivinia.adsother;

public class Logger {
	
	@SuppressWarnings("unused")
	public static void error(String text){
		
		if(Ads.DEBUG)
			System.err.println(text);
	}
	
	@SuppressWarnings("unused")
	public static void info(String text){
		
		if(Ads.DEBUG)
			System.out.println(text);
	}
	
}
