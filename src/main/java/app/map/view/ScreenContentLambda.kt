/*
 * Holds reusable composable lambdas for the ride planning screen: fixed button labels, a read-only
 * preview map of the trip and a placeholder that draws nothing. Keeping them as fields of one
 * object lets the screen pass the same instances to its slots instead of writing new lambdas at
 * each call site.
 */
package app.map.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.trip.map.TripMap
import auth.GeoPoint
import icons.AppIcons

/** Composable contents shared by the ride planning screen. */
internal object ScreenContentLambda {
    @JvmField
    val changeLabel: @Composable RowScope.() -> Unit = { Text("Change") }

    @JvmField
    val retryLabel: @Composable RowScope.() -> Unit = { Text("Retry") }

    /**
     * Draws the pickup and dropoff points, either of which is null when that end is unset, in a
     * full-width map 200 dp tall with large rounded corners. The estimate's route is cast to a
     * list of points, and a missing estimate or route gives an empty list.
     */
    @JvmField
    val tripMap: @Composable (RideRequestState) -> Unit = { s ->
        TripMap(
            s.pickup?.spec,
            s.dropoff?.spec,
            null,
            Modifier.fillMaxWidth().height(200.dp).clip(MaterialTheme.shapes.large),
            @Suppress("UNCHECKED_CAST") (s.estimate?.route as List<GeoPoint>?) ?: emptyList(),
            readOnly = true,
            contentDescription = "Map of your trip from the pickup to the destination",
        )
    }

    /**
     * The leading spaces in the text put a gap after the 18 dp icon.
     */
    @JvmField
    val adjustPickupLabel: @Composable RowScope.() -> Unit = {
        Icon(AppIcons.AdjustOnMap, contentDescription = null, modifier = Modifier.size(18.dp))
        Text("  Adjust on the map")
    }

    /**
     * Takes the state and ignores it, for slots that should show nothing.
     */
    @JvmField
    val emptyContent: @Composable (RideRequestState) -> Unit = { _ -> }

    @JvmField
    val adjustDestinationLabel: @Composable RowScope.() -> Unit = {
        Icon(AppIcons.AdjustOnMap, contentDescription = null, modifier = Modifier.size(18.dp))
        Text("  Adjust on the map")
    }

    @JvmField
    val tryAgainLabel: @Composable RowScope.() -> Unit = { Text("Try again") }
}
