// Stand-in for the AMap search SDK's input tips, whose server can't be had: the tips come from the
// places of a small data file (system property "amap.places", else stubs/amap-places.json).
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
