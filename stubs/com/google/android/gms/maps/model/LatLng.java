// Stand-in for Google Play services Maps: com.google.android.gms.maps.model.LatLng (a point on the earth, in degrees).
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        double lon = (longitude + 180.0) % 360.0;
        this.longitude = (lon < 0 ? lon + 360.0 : lon) - 180.0;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
