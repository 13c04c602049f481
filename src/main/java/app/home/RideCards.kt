/*
 * Ride-screen cards: an estimated-trip summary built from optional figures, an arrival card shown
 * only for certain statuses with a known ETA, and the post-trip rating section. Each returns early
 * and draws nothing when its data is absent.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Straighten
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.model.Ride
import app.model.RideStatus
import app.ride.TripRatingCard
import app.ride3.PostTripActions
import app.ride3.PostTripState
import app.ride3.RideArrivalContent
import app.ride3.RideUiState
import app.ui.SectionCard
import app.ui.common.InfoRow
import format.formatDistance
import ui.util.UiHelpers

/** The trip as estimated when it was requested: its distance and time, when known. */
@Composable
fun RideSummary(ride: Ride) {
    // Null figures drop out. With a distance but no duration, the row shows the distance alone,
    // with no separator.
    val parts = listOfNotNull(
        ride.estimatedDistanceM?.let { "About " + formatDistance(it) },
        ride.estimatedDurationS?.let { UiHelpers.formatEta(it, "—") },
    )
    // When both figures are unknown, no card is drawn at all.
    if (parts.isEmpty()) return
    SectionCard(Modifier.testTag("rideSummary")) {
        InfoRow(Icons.Rounded.Straighten, "Estimated trip", parts.joinToString(" · "))
    }
}

/**
 * The rider's arrival card ([RideArrivalContent]) while the ETA is known: to the pickup while the
 * rider comes, with the rider's distance, and to the destination on the trip.
 */
@Composable
fun RideDetails(ride: Ride, uiState: RideUiState) {
    // A null ETA draws nothing, whatever the status.
    val eta = uiState.riderEtaSeconds ?: return
    val status = ride.status
    val enRoute = status == RideStatus.DRIVER_ASSIGNED || status == RideStatus.DRIVER_ARRIVING
    val onTrip = status == RideStatus.PASSENGER_CONFIRMED || status == RideStatus.IN_PROGRESS
    // The two status pairs don't overlap, so at most one flag is true. Any status outside both
    // pairs draws nothing.
    if (!enRoute && !onTrip) return
    Surface(
        modifier = Modifier.fillMaxWidth().testTag("arrivalCard"),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.primaryContainer,
    ) {
        // onTrip goes first and enRoute last. Swapping these two booleans would not be caught by
        // their types.
        RideArrivalContent(onTrip, eta, uiState, enRoute)
    }
}

/** The cards after the trip: "did your trip end safely?" and the rider's rating ([TripRatingCard]). */
@Composable
fun PostTripSection(state: PostTripState, actions: PostTripActions) {
    TripRatingCard(state, actions)
}
