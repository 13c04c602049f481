// Stand-in for the Google Maps SDK's Polyline (see model/LatLng.java): a line the map keeps.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    public List<LatLng> points;
    public int color;
    public float width;
    public Object tag;
    public boolean visible = true;
    public float zIndex;

    public Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
