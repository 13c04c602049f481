// R8 name of MapLibre's MapView: e = onStart, f = onStop (stand-in, see MapView.java).
package org.maplibre.android.maps;

import android.content.Context;

public class E_2 extends MapView {
    public E_2(Context context) {
        super(context);
    }

    public void e() {
        onStart();
    }

    public void f() {
        onStop();
    }
}
