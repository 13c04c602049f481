/*
 * Looks up the nearest place for a marker point and attaches it to the pickup or dropoff state.
 * Nothing changes if the lookup fails or returns null.
 */
package app.map.view

import app.model.PlaceSuggestion
import auth.GeoPoint
import app.map.view.RideMode

internal class MarkerPointUpdater(
    private val viewModel: RidePlanViewModel,
    private val point: GeoPoint,
    private val mode: RideMode,
) {
    suspend fun step() {
        val place = runCatching { viewModel.placesRepo.fetchNearestPlace(point) }
            .getOrNull()
            ?: return
        viewModel.updateState {
            // Any mode other than PICKUP updates the dropoff state.
            if (mode == RideMode.PICKUP) {
                copy(pickupState = replaceMarker(pickupState, point, place))
            } else {
                copy(dropoffState = replaceMarker(dropoffState, point, place))
            }
        }
    }

    /**
     * Only CurrentLocation or MapPin states still at the same point get the place. If the marker
     * moved to another point during the lookup, the result is dropped, and other state types pass
     * through unchanged.
     */
    private fun replaceMarker(
        state: PointState?,
        point: GeoPoint,
        place: PlaceSuggestion,
    ): PointState? = when (state) {
        is CurrentLocation -> if (state.point == point) state.copy(selectedPlace = place) else state
        is MapPin -> if (state.point == point) state.copy(selectedPlace = place) else state
        else -> state
    }
}
