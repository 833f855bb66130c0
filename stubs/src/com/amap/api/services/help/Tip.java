// Stand-in for the AMap search SDK's input tips, whose server can't be had: the tips come from the
// places of a small data file (system property "amap.places", else stubs/amap-places.json).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One place that matches the typed keyword. */
public class Tip {
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String district, String address, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
