/*
 * Wraps TripMap in a Box so that a progress bar can lie over it, and turns the ride screens' flags
 * into TripMap's arguments.
 */
package app.trip.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import auth.GeoPoint

/**
 * The trip map in the form the ride screens call it: pickup, destination, the rider ([driver]) and
 * the route; [loading] lays a progress bar over the map while the ride is still being matched;
 * [readOnly] maps leave out the user's own location. The map itself is [TripMap] in the style
 * [MapStyleConfig] picks.
 */
@Composable
fun TripMap(
    pickup: GeoPoint?,
    destination: GeoPoint?,
    driver: GeoPoint?,
    modifier: Modifier,
    routePoints: List<GeoPoint> = emptyList(),
    loading: Boolean = false,
    showDriver: Boolean = false,
    readOnly: Boolean = false,
    contentDescription: String,
) {
    Box(modifier) {
        // The argument types select the nine-parameter TripMap. readOnly is inverted into
        // myLocationEnabled, so a read-only map never shows the user's own location.
        TripMap(
            pickup,
            destination,
            driver,
            Modifier.matchParentSize(),
            routePoints,
            emptyList(),
            showDriver,
            !readOnly,
            contentDescription,
        )
        // Drawn after the map, so it sits on top of it along the top edge at full width.
        if (loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter).testTag("tripMapLoading"))
        }
    }
}
