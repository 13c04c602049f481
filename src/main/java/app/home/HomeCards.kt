/*
 * Named home-screen cards. Each passes its single click callback, unchanged, to a shared
 * composable from app.ride that draws the card.
 */
package app.home

import androidx.compose.runtime.Composable
import app.ride.ActionBanner
import app.ride.ContentBox
import app.ride.EmergencyContactsSection

/** The ride in progress, with "View your ride". */
@Composable
fun ActiveRideBanner(onViewRide: () -> Unit) {
    ContentBox(onViewRide)
}

/** "Need a ride?" with the request button. */
@Composable
fun RequestRideCard(onRequestRide: () -> Unit) {
    ActionBanner(onRequestRide)
}

/** "Your safety", leading to the emergency contacts. */
@Composable
fun SafetyCard(onClick: () -> Unit) {
    EmergencyContactsSection(onClick)
}
