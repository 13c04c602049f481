/*
 * Opens the map for one ride mode by fetching service areas once; the result either becomes a map
 * request starting at it or, if missing, a connection message, and loading is cleared in both
 * cases.
 */
package app.map.view

import app.map.view.MapRequest
import app.map.view.RideMode

internal class MapOpener(
    private val viewModel: RidePlanViewModel,
    private val mode: RideMode,
) {
    suspend fun step() {
        // runCatching turns any thrown exception into null, so a failed fetch and a null result
        // both take the message branch.
        val point = runCatching { viewModel.placesRepo.fetchServiceAreas() }
            .getOrNull()
        viewModel.updateState {
            if (point != null) {
                copy(
                    mapRequest = MapRequest(
                        target = mode,
                        start = point,
                    ),
                    mapLoading = false,
                )
            } else {
                copy(
                    mapLoading = false,
                    mapUnavailableMessage = "We couldn't open the map. Check your internet connection and " +
                        "try again.",
                )
            }
        }
    }
}
