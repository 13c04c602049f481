/*
 * Builds the column content lambdas for the home screen and the trip screen. homeContent chooses
 * between an active-ride banner and a request card based on the RideState. tripContent builds the
 * trip screen from RideUiState and Ride, showing each section only when its data is present and
 * hiding the map and footer once the ride has finished. Callers supply the callbacks and the map,
 * post-trip and bottom slots.
 */
package app.ride2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.common.FooterSection
import app.home.ActiveRideBanner
import app.home.PostTripSection
import app.home.RequestRideCard
import app.home.RideDetails
import app.home.RideSummary
import app.home.SafetyCard
import app.model.Ride
import app.model.RideStatus
import app.ride3.PostTripActions
import app.ride3.RideUiState
import app.jalvefen.rider.RiderCardContent
import app.jalvefen.rider.StatusLevel
import app.jalvefen.rider.TripPinContent
import app.trip.TripSectionContent
import app.ui.SectionCard
import app.ui.StatusNotice
import app.ui.tripIcon

/**
 * Returns a lambda rather than drawing directly, so the caller runs it inside its own Column
 * scope; the greeting and safety card appear for every state.
 */
fun homeContent(
    userName: String,
    rideState: RideState,
    onOpenRide: (String) -> Unit,
    onRequestRide: () -> Unit,
    onSafetyClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.testTag("home"),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Hello, $userName", style = MaterialTheme.typography.headlineMedium)
        // Only ActiveRideState shows the banner, and the smart cast lets rideId be read inside it;
        // every other state, errors included, falls through to the request card and footer.
        if (rideState is ActiveRideState) {
            ActiveRideBanner({ onOpenRide(rideState.rideId) })
        } else {
            RequestRideCard(onRequestRide)
            FooterSection(null)
        }
        SafetyCard(onSafetyClick)
    }
}

fun tripContent(
    uiState: RideUiState,
    ride: Ride,
    mapContent: @Composable (Ride, RideUiState) -> Unit,
    postTripActions: PostTripActions,
    bottomContent: @Composable (Ride) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val refreshError = uiState.refreshError
    if (refreshError != null) {
        // Shown whenever a refresh has failed, while the sections below still render from the last
        // ride passed in.
        StatusNotice(
            "Connection problem: showing the last update from Ridely. Retrying automatically.",
            Modifier.testTag("staleNotice"),
            StatusLevel.Warning
        )
    }
    if (!ride.status.isFinished() && ride.tracking.location != null) {
        mapContent(ride, uiState)
    }
    RideSummary(ride)
    RideDetails(ride, uiState)
    val status = ride.status
    if (status == RideStatus.COMPLETED || status == RideStatus.RATED) {
        PostTripSection(uiState.postTrip, postTripActions)
    }
    val rider = ride.rider
    if (rider != null) {
        SectionCard(Modifier.testTag("riderCard")) {
            RiderCardContent(rider, ride)
        }
    }
    val pin = ride.pin
    if (pin != null) {
        Surface(
            modifier = Modifier.fillMaxWidth().testTag("tripPin"),
            color = MaterialTheme.colorScheme.tertiaryContainer,
            contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
            shape = MaterialTheme.shapes.large
        ) {
            TripPinContent(pin)
        }
    }
    SectionCard(title = "Trip", icon = tripIcon()) {
        TripSectionContent(ride)
    }
    bottomContent(ride)
    if (!status.isFinished()) {
        FooterSection(null)
    }
}
