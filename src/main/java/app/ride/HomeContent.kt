package app.ride

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ride2.HomeContentLambdas
import app.ride2.homeContent
import rides.RideUiState

/**
 * The home's body inside the scaffold: [homeContent] for [state]. Opening the ride hands the state
 * on, since only an active ride offers it.
 */
@Composable
fun ColumnScope.RideHostContent(
    displayName: String,
    state: RideUiState,
    onOpenRide: (RideUiState) -> Unit,
    onRequestRide: () -> Unit,
    onSafetyClick: () -> Unit,
) {
    homeContent(displayName, state, { onOpenRide(state) }, onRequestRide, onSafetyClick).invoke(this)
}

/** The safety card's row: "Your safety", leading to the emergency contacts. */
@Composable
fun EmergencyContactsContent() {
    HomeContentLambdas.SAFETY_SECTION()
}
