/*
 * Draws the trip map for a ride from the ride itself and the view model's UI state, and offers a
 * placeholder with the same signature that draws nothing.
 */
@file:JvmName("TripMapContent")

package app.ride3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.model.Ride
import app.model.RideStatus
import app.trip.map.TripMap

@JvmField
internal val tripMapContent: @Composable (Ride, RideUiState) -> Unit = @Composable { ride, uiState ->
    val pickup = ride.pickup.point
    // A ride without a destination passes null, so the map gets no destination point.
    val destination = ride.destination?.point
    // Without directions the route is an empty list rather than null.
    val routePoints = uiState.directions?.route.orEmpty()
    // The map shows loading only while the request is still REQUESTED or SEARCHING.
    val mapLoading = ride.status == RideStatus.REQUESTED || ride.status == RideStatus.SEARCHING
    // For example, SEARCHING gives the pickup text, an active status gives the rider text, and any
    // other status gives the generic text.
    val statusDescription = when (ride.status) {
        RideStatus.REQUESTED, RideStatus.SEARCHING -> "Map of your pickup point while we look for a rider"
        else -> if (ride.status.isActive()) "Map showing your rider, your pickup point and your destination" else "Map of your trip"
    }
    // Full width, a fixed 240 dp tall, clipped to the theme's large shape.
    TripMap(
        pickup = pickup,
        destination = destination,
        driver = uiState.riderPosition,
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp)
            .clip(MaterialTheme.shapes.large),
        routePoints = routePoints,
        loading = mapLoading,
        showDriver = true,
        contentDescription = statusDescription
    )
}

@JvmField
internal val tripMapPlaceholder: @Composable (Ride, RideUiState) -> Unit = @Composable { _, _ -> Unit }
