/*
 * Wraps one AMap LatLng; the only constructor requires it.
 */
package com.dorrivik.fyb.bean;

import com.amap.api.maps.model.LatLng;

public class PointBean {
    public PointBean(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng latLng;
}
