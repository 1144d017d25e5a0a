/*
 * Callback fired when the tracking service's state changes.
 */
package com.mivinia.speedtracker.tracking;

public interface TrackingServiceListener {

	public void onServiceStateChanges(TrackingServiceController.ServiceState status);
}
