/*
 * Fits the trip camera to the start, end and target markers through moveCameraToBounds, and skips
 * the call entirely while the map-ready flag is false.
 */
package app.trip.map

import androidx.compose.runtime.MutableState
import app.ui.TripCameraState
import auth.GeoPoint

/**
 * Fits start, end and target markers in one step, without slow movement. Does nothing until the
 * map is ready.
 */
suspend fun fitCameraToMarkers(
    mapController: TripCameraState,
    startMarker: GeoPoint?,
    endMarker: GeoPoint?,
    targetMarker: GeoPoint?,
    mapReadyState: MutableState<Boolean>
) {
    if (mapReadyState.value) {
        // The list keeps nulls, so a missing marker is still passed on to moveCameraToBounds.
        val markersToCover = arrayListOf(startMarker, endMarker, targetMarker)
        moveCameraToBounds(mapController, markersToCover, applySlowMovement = false)
    }
}
