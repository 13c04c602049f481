// Stand-in for the Google Maps SDK's PatternItem (see model/LatLng.java): a dash, dot or gap of a
// stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final int type;
    public final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
