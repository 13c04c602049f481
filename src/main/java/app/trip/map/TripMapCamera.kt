/*
 * Fits a TripCameraState to trip points. FitCameraToTripJob wraps fitCameraToTrip as a suspend
 * function of a coroutine scope so that it can be launched. moveCameraToBounds builds and applies
 * the camera update itself.
 */
package app.trip.map

import app.ui.TripCameraState
import auth.GeoPoint
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope

/** The camera fit [RouteFitLauncher] launches: [fitCameraToTrip] on the map's camera. */
class FitCameraToTripJob(
    private val mapController: TripCameraState,
    private val points: ArrayList<GeoPoint>?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the fit runs in whatever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = fitCameraToTrip(mapController, points)
}

/**
 * Fits the camera to the known ones of [points]: slowly (animated) or at once. A single distinct
 * point is centred instead of fitted; no points leave the camera where it is.
 */
suspend fun moveCameraToBounds(mapController: TripCameraState, points: List<GeoPoint?>?, applySlowMovement: Boolean) {
    // Example: [pickup, null, pickup, destination] becomes [pickup, destination], two points, so
    // the camera gets a bounds fit. [pickup, null] becomes one point, so the camera only pans.
    val known = points.orEmpty().filterNotNull().distinct()
    if (known.isEmpty()) return
    val update = if (known.size == 1) {
        CameraUpdateFactory.newLatLng(LatLng(known.first().latitude, known.first().longitude))
    } else {
        val builder = LatLngBounds.builder()
        known.forEach { builder.include(LatLng(it.latitude, it.longitude)) }
        CameraUpdateFactory.newLatLngBounds(builder.build(), 0)
    }
    // The bounds need the map's size, which a map not yet laid out lacks: then nothing moves.
    runCatching { if (applySlowMovement) mapController.animate(update, 600) else mapController.move(update) }
}
