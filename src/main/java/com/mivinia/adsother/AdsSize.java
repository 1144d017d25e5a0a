/*
 * Names the device's screen size bucket. getSizeName masks screenLayout with
 * SCREENLAYOUT_SIZE_MASK and maps small, normal, large and xlarge to lowercase names.
 */
package com.mivinia.adsother;

import android.content.Context;
import android.content.res.Configuration;

public class AdsSize {
	
	
	protected static String getSizeName(Context ctx) {
	    int screenLayout = ctx.getResources().getConfiguration().screenLayout;
	    screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;

	    String ret;
	    switch (screenLayout) {
	        case Configuration.SCREENLAYOUT_SIZE_SMALL:
	            ret = "small";
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	            ret = "normal";
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_LARGE:
	            ret = "large";
	            break;
	        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	            ret = "xlarge";
	            break;
	        default:
	            // Any other bucket, such as SCREENLAYOUT_SIZE_UNDEFINED, gives "undefined".
	            ret = "undefined";
	    }
	    
	    return ret;
	}
}
