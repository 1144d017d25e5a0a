/*
 * An empty public class with no fields or methods.
 */
package com.mivinia.adsother;

public class AdsOld {

}
