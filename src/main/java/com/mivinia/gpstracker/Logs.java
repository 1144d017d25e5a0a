/*
 * Prints debug and error messages to standard output and standard error only when
 * GlobalValues.DEBUG is set.
 */
package com.mivinia.gpstracker;

public class Logs {

	public static void print(String mes) {
		if (GlobalValues.DEBUG)
			System.out.println(">>>  " + mes);
	}

	public static void error(String mes) {
		if (GlobalValues.DEBUG)
			System.err.println(">>> ERROR: " + mes);
	}
}
