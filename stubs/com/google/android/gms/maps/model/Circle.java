// Stand-in for the Google Maps SDK's Circle (see model/LatLng.java): a circle the map keeps.
package com.google.android.gms.maps.model;

public final class Circle {
    public LatLng center;
    public double radius;
    public int fillColor;
    public int strokeColor;
    public Object tag;
    public boolean visible = true;
    public float zIndex;

    public Circle(LatLng center) {
        this.center = center;
    }

    public LatLng getCenter() {
        return center;
    }
}
