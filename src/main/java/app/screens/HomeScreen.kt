/*
 * Adapts the home route's composer-taking call to RideScreen. It runs the screen inside Bridge.run
 * with the given composer, passes the callbacks on in RideScreen's own order, and turns the ride
 * callback's state into a ride id.
 */
package app.screens

import Q.Bridge
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.ride.RideScreen
import app.ride2.ActiveRideState
import app.ride2.RideViewModel

/**
 * The home route in the nav graph's call form: (display name, open contacts, open a ride by id, sign
 * out, open the request flow, view model or null for the container's, composer, $changed). The home
 * itself is [RideScreen]; its ride callback gets the state, from which the ride's id is handed on.
 */
fun HomeScreen(
    displayName: String,
    onOpenContacts: () -> Unit,
    onOpenRide: (String) -> Unit,
    onSignOut: () -> Unit,
    onRequestRide: () -> Unit,
    viewModel: Any?,
    composer: Composer,
    changed: Int,
) {
    Bridge.run(composer) {
        // A viewModel that is null or not a RideViewModel is replaced by the Hilt one; states
        // other than ActiveRideState open nothing.
        RideScreen(
            displayName,
            onRequestRide,
            { state -> if (state is ActiveRideState) onOpenRide(state.rideId) },
            onSignOut,
            onOpenContacts,
            viewModel as? RideViewModel ?: hiltViewModel(),
        )
    }
}
