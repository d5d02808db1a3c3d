// Stand-in for model.LatLng of the Baidu map SDK, which Maven does not serve.
package com.baidu.mapapi.model;

/** A point given by latitude and longitude, in degrees. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
