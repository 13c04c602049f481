/*
 * Turns the outcome of LocationProvider.locate() into a LocationResult: a fix keeps its point and
 * accuracy, missing permission becomes Unavailable, and providers switched off or no fix each
 * become an Error carrying a message to show the user.
 */
package app.map.view

import app.location.ProvidersOff
import app.location.NoFix
import app.location.NoLocationPermission
import app.location.LocationFound
import app.location.LocationProvider
import auth.GeoPoint

/** A location lookup as the request flow's first generation reads it. */
sealed interface LocationResult {
    data class Found(val point: GeoPoint, val accuracyMeters: Float?) : LocationResult

    /** No permission. */
    object Unavailable : LocationResult

    data class Error(val message: String) : LocationResult
}

/** [LocationProvider.locate] in the form [LocationResult] takes. */
suspend fun LocationProvider.currentLocation(): LocationResult = when (val result = locate()) {
    is LocationFound -> LocationResult.Found(result.point, result.accuracyM)
    // Missing permission carries no message, unlike the two Error cases below.
    NoLocationPermission -> LocationResult.Unavailable
    ProvidersOff -> LocationResult.Error("Location is switched off. Turn it on in settings, or pick the spot on the map.")
    NoFix -> LocationResult.Error("We couldn't find your location. Try again, or pick the spot on the map.")
}
