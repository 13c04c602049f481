// R8 name of the Google Maps SDK's Cap classes, merged (stand-in, see
// com/google/android/gms/maps/model/LatLng.java): type 0 butt, 1 round, 2 square.
package y3;

public class c_2 {
    public final int type;

    public c_2(int type) {
        this.type = type;
    }
}
