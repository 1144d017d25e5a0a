// Stand-in for Google Play services Maps: com.google.android.gms.maps.model.BitmapDescriptor (a marker image, kept as its resource id).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
