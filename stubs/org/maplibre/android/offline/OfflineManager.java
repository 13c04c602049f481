// Stand-in for MapLibre's OfflineManager (see MapLibre.java): one per process; a() prepares the
// offline database, which here is only a flag since the stand-in map keeps no tiles.
package org.maplibre.android.offline;

import android.content.Context;

public final class OfflineManager {
    private static OfflineManager instance;
    public boolean databasePrepared;

    private OfflineManager() {
    }

    public static synchronized OfflineManager getInstance(Context context) {
        if (instance == null) instance = new OfflineManager();
        return instance;
    }

    public void a() {
        databasePrepared = true;
    }
}
