/*
 * Animates the rider marker from where it last was to a new location, then refits the camera
 * around start, end and the new location. riderVisible carries state between calls: a null target
 * clears it, and only when it is set does the marker's current position serve as the animation
 * start. The loop suspends in delay, so a call takes about a second and can be cancelled between
 * steps.
 */
package app.trip.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.TripMarkerState
import app.ui.TripCameraState
import auth.GeoPoint
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

/**
 * Moves the rider marker to the target. Then, if the map is ready, it fits start, end and target markers
 * with slow movement.
 */
suspend fun moveRiderMarker(
    targetLocation: GeoPoint?,
    riderMarker: TripMarkerState,
    context: Context,
    mapController: TripCameraState,
    startMarker: GeoPoint?,
    endMarker: GeoPoint?,
    riderVisible: MutableState<Boolean>,
    mapReadyState: MutableState<Boolean>
) {
    // Clearing the flag makes the next target jump directly instead of animating.
    if (targetLocation == null) {
        riderVisible.value = false
        return
    }
    // The marker position is used as an animation start only after an earlier call has set the
    // flag.
    val currentLocation = if (riderVisible.value) {
        GeoPoint(
            riderMarker.position.latitude,
            riderMarker.position.longitude
        )
    } else null

    // Set before the marker moves, so even a call cancelled mid-animation lets the next one
    // animate from wherever the marker stopped.
    riderVisible.value = true
    // With no start point, or with system animator scale 0, the marker jumps straight to the
    // target.
    if (currentLocation == null || android.provider.Settings.Global.getFloat(
            context.contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
    ) {
        riderMarker.position =
            LatLng(targetLocation.latitude, targetLocation.longitude)
    } else {
        // 25 linear steps 40 ms apart take about 1 s. At i = 10 the marker is 40% of the way
        // there.
        val numSteps = 25
        for (i in 1..numSteps) {
            // fraction runs 0.04, 0.08 and so on up to 1.0, so the last step lands exactly on the
            // target and the start position itself is never rewritten.
            val fraction = i / numSteps.toDouble()
            val latitude =
                currentLocation.latitude + (targetLocation.latitude - currentLocation.latitude) * fraction
            val longitude =
                currentLocation.longitude + (targetLocation.longitude - currentLocation.longitude) * fraction
            riderMarker.position = LatLng(latitude, longitude)
            delay(40)
        }
    }
    // The ready flag is read after the animation, so a map that became ready during it still gets
    // the fit.
    if (mapReadyState.value) {
        val markersToCover = arrayListOf(startMarker, endMarker, targetLocation)
        moveCameraToBounds(mapController, markersToCover, applySlowMovement = true)
    }

}
