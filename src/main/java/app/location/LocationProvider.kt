package app.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.content.ContextCompat
import auth.GeoPoint
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Wraps Android LocationManager: checks permission, requests a fresh fix with a
 * 20-second timeout and otherwise falls back to a recent last known location.
 */
open class LocationProvider(private val context: Context) {
    internal val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Either fine or coarse permission is enough.
     */
    val hasPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED

    /** The same check, in the call form the safety code uses. */
    fun hasPermission(): Boolean = hasPermission

    @Suppress("MissingPermission")
    open suspend fun locate(): LocationLookup {
        if (!hasPermission) return NoLocationPermission

        // Pick the first enabled provider
        val provider = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
        ).firstOrNull { p ->
            runCatching {
                // A provider whose check throws counts as disabled. List order means GPS is
                // preferred over network.
                locationManager.isProviderEnabled(p)
            }.getOrDefault(false)
        } ?: return ProvidersOff

        // Try requesting a fresh fix (20s timeout)
        val freshLocation = withTimeoutOrNull(20_000L) {
            suspendCancellableCoroutine<Location?> { continuation ->
                // Use the appropriate request API per Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val cancellationSignal = CancellationSignal()
                    // When the 20-second timeout cancels the coroutine, this also cancels the
                    // pending platform request.
                    continuation.invokeOnCancellation { cancellationSignal.cancel() }
                    val executor = ContextCompat.getMainExecutor(context)
                    locationManager.getCurrentLocation(
                        provider,
                        cancellationSignal,
                        executor,
                    ) { location ->
                        if (continuation.isActive) {
                            // The platform may deliver null here. The isActive check stops a
                            // resume after a timeout has already cancelled the wait.
                            continuation.resume(location)
                        }
                    }
                } else {
                    val listener = SingleLocationListener(this@LocationProvider, continuation)
                    // On timeout the listener is unregistered. Otherwise the 0 ms, 0 m updates
                    // would keep arriving.
                    continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
                    locationManager.requestLocationUpdates(
                        provider,
                        0L,
                        0f,
                        listener,
                        Looper.getMainLooper(),
                    )
                }
            }
        }

        // Without a fresh fix, use the newest last known location from the past two minutes
        val location = freshLocation ?: run {
            // Both providers are checked, not only the chosen one. A fix counts only if it is
            // under 120 s old: one taken 125,000 ms ago is dropped. The newest remaining fix wins.
            val lastKnown = listOf(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER,
            ).mapNotNull { p ->
                runCatching { locationManager.getLastKnownLocation(p) }.getOrNull()
            }.filter { loc ->
                System.currentTimeMillis() - loc.time < 120_000
            }.maxByOrNull { it.time }

            // NoFix is returned only when there is neither a fresh fix nor a recent enough
            // cached one.
            lastKnown ?: return NoFix
        }

        return LocationFound(
            point = GeoPoint(location.latitude, location.longitude),
            accuracyM = if (location.hasAccuracy()) location.accuracy else null,
        )
    }
}
