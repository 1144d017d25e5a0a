/*
 * Contract for a component that lets callers subscribe and unsubscribe two separate kinds of
 * tracking listeners, chosen by overload on the listener type, and read the latest route point.
 */
package com.mivinia.speedtracker;

import com.mivinia.speedtracker.tracking.OnUpdateLocationListener;
import com.mivinia.speedtracker.tracking.RoutePoint;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;

public interface UpdateListenerRegistrator {
    public void RegisterListener(OnUpdateLocationListener listener);

    public void UnregisterListener(OnUpdateLocationListener listener);

    public void RegisterListener(TrackingServiceListener listener);

    public void UnregisterListener(TrackingServiceListener listener);

    public RoutePoint GetLastRouteInfo();
}
