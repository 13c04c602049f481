/*
 * Picks the lookup path once, at construction, from mode.
 */
package app.location

import android.content.Context

/**
 * The app's location source. Mode 1 (Play services available) takes the fix from the fused
 * provider, mode 0 from LocationManager; the permission and provider checks are the same.
 */
class LocationSource(context: Context, mode: Int) : LocationProvider(context) {
    private val fused = if (mode == 1) FusedLocationProvider(context) else null

    /**
     * Any mode other than 1 leaves fused null, so the base class lookup runs for those modes too,
     * not only for mode 0.
     */
    override suspend fun locate(): LocationLookup = fused?.locate() ?: super.locate()
}
