// R8 name of the Google Maps SDK's BitmapDescriptor (stand-in, see
// com/google/android/gms/maps/model/LatLng.java): the bitmap a marker is drawn with.
package y3;

import android.graphics.Bitmap;

public class b_2 {
    public final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
