package app.ui

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * Forwards low-memory and trim-memory callbacks to the map view.
 */
class MemoryTrimCallbacks(val mapView: w3.b_2) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {
        mapView.a()
    }

    /**
     * Every trim level takes the same path as onLowMemory, because the level argument is never
     * read.
     */
    override fun onTrimMemory(level: Int) {
        mapView.a()
    }
}
