// R8 name of MapLibre's MapLibreMap, with the R8-named members the map picker reads: b = UiSettings,
// d = Transform (and d() its transition cancel), e = CameraChangeDispatcher, f = setStyle. Stand-in
// (see org/maplibre/android/MapLibre.java) over MapLibreMap.
package org.maplibre.android.maps;

public class u_2 extends MapLibreMap {
    public final UiSettings b = new UiSettings();
    public final Transform d = new Transform();
    public final CameraChangeDispatcher e = new CameraChangeDispatcher(moveStartedListeners, idleListeners);

    /** Cancels running camera transitions; the stand-in applies camera changes at once, so none run. */
    public void d() {
    }

    public void f(p_2 builder, Style.OnStyleLoaded loaded) {
        setStyle(builder.fromUri(builder.d), loaded);
    }
}
