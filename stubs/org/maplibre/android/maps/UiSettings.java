// Stand-in for MapLibre's UiSettings under the R8 names the map picker writes (see
// org/maplibre/android/MapLibre.java): two gesture switches and a setter of a third. The stand-in
// map only pans on a drag, so they are kept and nothing else.
package org.maplibre.android.maps;

public final class UiSettings {
    public boolean k_2 = true;
    public boolean l = true;
    public boolean gesturesEnabled = true;

    public void e(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
