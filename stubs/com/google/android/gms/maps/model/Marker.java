// Stand-in for the Google Maps SDK's Marker (see model/LatLng.java): a marker the map keeps.
package com.google.android.gms.maps.model;

public final class Marker {
    public LatLng position;
    public String title;
    public String snippet;
    public Object tag;
    public boolean visible = true;
    public float zIndex;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
