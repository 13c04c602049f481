/*
 * Draws the trip card's ride rows by invoking the shared content lambda of kind 4 with the current
 * composer.
 */
package app.trip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.auth.SharedContentLambda
import app.model.Ride

/** The trip card's rows: the ride's pickup and, when it has one, its destination (the app's ride rows, kind 4). */
@Composable
fun TripSectionContent(ride: Ride) {
    SharedContentLambda(ride, 4).invoke(null, currentComposer, 0)
}
