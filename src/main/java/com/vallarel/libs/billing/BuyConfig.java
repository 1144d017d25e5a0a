/*
 * Global mutable settings: DEBUG turns Logs output on or off, and BuyNow and Buy both pass the key
 * string to IabHelper.
 */
package com.vallarel.libs.billing;

public class BuyConfig {

    public static boolean DEBUG  = false;

    public static String base64EncodedPublicKey = "";

    public static boolean SingleUser     = false;

    public static boolean StartCurrentUser    = false;

    public static boolean ResetDefUser    = false;


}
