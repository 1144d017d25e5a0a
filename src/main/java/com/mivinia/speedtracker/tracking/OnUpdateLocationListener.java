/*
 * Callback that receives each new route point and each change in GPS signal status.
 */
package com.mivinia.speedtracker.tracking;

import com.mivinia.gpstracker.SignalStatus;

public interface OnUpdateLocationListener {
	
	void OnUpdateLocation(RoutePointInformation routePoint);

	void OnSignalStateChanged(SignalStatus state);
	
}
