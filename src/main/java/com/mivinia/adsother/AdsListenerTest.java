/*
 * An empty abstract class with no fields or methods.
 */
package com.mivinia.adsother;

public abstract class AdsListenerTest {
}
