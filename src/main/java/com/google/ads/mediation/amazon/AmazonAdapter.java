/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.google.ads.mediation.amazon;

public class AmazonAdapter {

}
