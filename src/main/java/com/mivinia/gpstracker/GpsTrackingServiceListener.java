package com.mivinia.gpstracker;

/**
 * Called by _setState after the status is persisted and before the timer is switched.
 */
public interface GpsTrackingServiceListener {

	// Слушатель, через  которого сообщается об изменении состояния сервиса
	void onStateChanged(ServiceState curState);

}
