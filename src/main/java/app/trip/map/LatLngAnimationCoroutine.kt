package app.trip.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.TripMarkerState
import app.ui.TripCameraState
import auth.GeoPoint
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

/**
 * Pans the camera to the target. Then, if the map is ready, it fits start, end and target markers
 * with slow movement.
 */
suspend fun latLngAnimationCoroutine(
    targetLocation: GeoPoint?,
    cameraPositionState: TripMarkerState,
    context: Context,
    mapController: TripCameraState,
    startMarker: GeoPoint?,
    endMarker: GeoPoint?,
    mapReadyCallbackCalled: MutableState<Boolean>,
    mapReadyState: MutableState<Boolean>
) {
    // Clearing the flag makes the next target jump directly instead of animating.
    if (targetLocation == null) {
        mapReadyCallbackCalled.value = false
        return
    }
    // The camera position is used as an animation start only after an earlier call has set the
    // flag.
    val currentLocation = if (mapReadyCallbackCalled.value) {
        GeoPoint(
            cameraPositionState.position.latitude,
            cameraPositionState.position.longitude
        )
    } else null

    mapReadyCallbackCalled.value = true
    // With no start point, or with system animator scale 0, the camera jumps straight to the
    // target.
    if (currentLocation == null || android.provider.Settings.Global.getFloat(
            context.contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
    ) {
        cameraPositionState.position =
            LatLng(targetLocation.latitude, targetLocation.longitude)
    } else {
        // 25 linear steps 40 ms apart take about 1 s. At i = 10 the camera is 40% of the way
        // there.
        val numSteps = 25
        for (i in 1..numSteps) {
            val fraction = i / numSteps.toDouble()
            val latitude =
                currentLocation.latitude + (targetLocation.latitude - currentLocation.latitude) * fraction
            val longitude =
                currentLocation.longitude + (targetLocation.longitude - currentLocation.longitude) * fraction
            cameraPositionState.position = LatLng(latitude, longitude)
            delay(40)
        }
    }
    if (mapReadyState.value) {
        val markersToCover = arrayListOf(startMarker, endMarker, targetLocation)
        moveCameraToBounds(mapController, markersToCover, applySlowMovement = true)
    }

}
