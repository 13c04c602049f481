package app.ride

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.StatusLevel
import app.ride2.tripContent
import app.ride3.tripMapContent

/** The post-trip form's callbacks: [app.ride3.PostTripActions]. */
typealias PostTripActions = app.ride3.PostTripActions

/**
 * The ride screen's panel below the status: a failed cancel's message, then the trip itself
 * ([tripContent]: map, rider card, trip PIN, pickup and destination, and the post-trip cards once
 * the ride is over).
 */
@Composable
fun PostTripPanel(state: RideUiState, actions: PostTripActions) {
    val ride = state.ride ?: return
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        state.cancelError?.let { message ->
            a.a_2.StatusBanner(message, Modifier.testTag("cancelError"), StatusLevel.Danger)
        }
        tripContent(state, ride, tripMapContent, actions) {}.invoke(this)
    }
}
