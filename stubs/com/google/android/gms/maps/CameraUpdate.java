// Stand-in for the Google Maps SDK's CameraUpdate (see model/LatLng.java): where a camera change
// leaves a camera, given the current one and the map's size in pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /**
     * The SDK's CameraUpdate is final and exposes no apply; here callers compute the result
     * themselves.
     */
    public abstract CameraPosition apply(CameraPosition current, int width, int height);
}
