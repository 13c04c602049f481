// Stand-in for MapLibre's MapLibre (the SDK loads a native library, so the project's maps run on
// these stand-ins: see README). Only the initialiser the map code calls.
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
    private static MapLibre instance;
    public final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new MapLibre(app != null ? app : context);
        }
        return instance;
    }
}
