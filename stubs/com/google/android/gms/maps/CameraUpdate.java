// Stand-in for Google Play services Maps: com.google.android.gms.maps.CameraUpdate (a camera move, made by CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /** The camera after this update, from the camera before it on a map view of the given size in pixels. */
    abstract CameraPosition apply(CameraPosition from, int width, int height);
}
