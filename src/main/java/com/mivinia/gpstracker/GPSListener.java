package com.mivinia.gpstracker;

import com.mivinia.database.RouteInfo;

/**
 * Both callbacks may come from the service's timer handler, location or GPS status callbacks.
 */
public interface GPSListener {
	// Обновление местоположения
	void onUpdateLocation(RouteInfo routeInfo);
	// Обновление состояния сервиса
	void onUpdateStatus(SignalStatus stat);
}
