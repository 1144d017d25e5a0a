/*
 * Wraps android.util.Log error, debug and warning calls so they print only while BuyConfig.DEBUG
 * is true.
 */
package com.vallarel.libs.billing;

import android.util.Log;

public class Logs {
    public static void e(String TAG,String msg){
        if(BuyConfig.DEBUG)Log.e(TAG, msg);
    }
    public static void d(String TAG,String msg){
        if(BuyConfig.DEBUG)Log.d(TAG, msg);
    }

    public static void w(String TAG,String msg){
        if(BuyConfig.DEBUG)Log.w(TAG, msg);
    }
}
