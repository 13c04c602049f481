/*
 * Serves the pre-R branch of LocationProvider.locate, which registers it on the main looper with
 * zero interval and distance; whichever callback fires first settles the suspended lookup.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes [continuation] with the first update (or null when the provider is disabled) and unregisters itself. */
internal class SingleLocationListener(
    private val locationProvider: LocationProvider,
    private val continuation: CancellableContinuation<Location?>,
) : LocationListener {

    override fun onLocationChanged(location: Location) {
        locationProvider.locationManager.removeUpdates(this)
        // isActive stops a late callback from resuming a continuation already cancelled by the
        // timeout.
        if (continuation.isActive) continuation.resume(location)
    }

    override fun onProviderDisabled(provider: String) {
        locationProvider.locationManager.removeUpdates(this)
        // Null sends locate on to its last-known-location fallback instead of waiting out the
        // timeout.
        if (continuation.isActive) continuation.resume(null)
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { /* no-op */ }
}
