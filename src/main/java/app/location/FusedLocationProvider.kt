package app.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import auth.GeoPoint
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Gets a one-shot position from the fused location provider with a 20-second timeout;
 * permission and provider checks go through [LocationProvider].
 */
class FusedLocationProvider(context: Context) {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Used only for the permission and provider-enabled checks, through its internal
     * locationManager.
     */
    private val fallback = LocationProvider(context)

    val hasPermission: Boolean
        get() = fallback.hasPermission

    @Suppress("MissingPermission")
    suspend fun locate(): LocationLookup {
        if (!fallback.hasPermission) return NoLocationPermission

        // At least one provider has to be enabled
        val anyEnabled = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
        ).any { p ->
            runCatching {
                fallback.locationManager.isProviderEnabled(p)
            }.getOrDefault(false)
        }
        // With both providers off, the fused client is not asked at all.
        if (!anyEnabled) return ProvidersOff

        val location = withTimeoutOrNull(20_000L) {
            suspendCancellableCoroutine<Location?> { continuation ->
                val cancellationTokenSource = CancellationTokenSource()
                // A timeout cancels the token, so the fused request stops too.
                continuation.invokeOnCancellation { cancellationTokenSource.cancel() }
                // A cached fix up to 15 s old may be returned instead of a new one.
                val request = CurrentLocationRequest.Builder()
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setMaxUpdateAgeMillis(15_000L)
                    .build()
                val task = client.getCurrentLocation(request, cancellationTokenSource.token)
                // Success can carry null when no location is available. Null ends in NoFix
                // through the elvis below.
                task.addOnSuccessListener { found ->
                    if (continuation.isActive) continuation.resume(found)
                }
                task.addOnFailureListener {
                    // A failed task ends like a missing fix, as NoFix, rather than
                    // throwing.
                    if (continuation.isActive) continuation.resume(null)
                }
            }
        } ?: return NoFix

        return LocationFound(
            point = GeoPoint(location.latitude, location.longitude),
            accuracyM = if (location.hasAccuracy()) location.accuracy else null,
        )
    }
}
