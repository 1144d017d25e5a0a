/*
 * User and wearable commands that setAction maps onto service states.
 */
package com.mivinia.gpstracker;

public enum Action {
	none,
	record,
	pause,
	stop,
	resume,
	save,
	delete,
	cancel
}
