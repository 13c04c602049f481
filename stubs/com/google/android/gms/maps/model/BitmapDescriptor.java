// Stand-in for the Google Maps SDK's BitmapDescriptor (see model/LatLng.java), y3.b_2 under its own name.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor extends y3.b_2 {
    public BitmapDescriptor(Bitmap bitmap) {
        super(bitmap);
    }
}
