/*
 * Sends an SOS for one ride, looking up the position first only when location permission is
 * granted. The lookup is bounded by a timeout, and only a found result supplies coordinates.
 * Success or failure is then written into the shared state with a compare-and-set loop, and both
 * outcomes clear the sending flag.
 */
package app.safety

import app.location.LocationLookup
import app.location.LocationFound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import ui.util.UiHelpers

// Coroutine body that sends an SOS alert, attaching the position when it can be obtained within five seconds.
class SendSosAlertLambda(
    private val viewModel: TripSafetyViewModel,
    private val rideId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collect location if permission allowed
        val location: LocationLookup? = if (viewModel.location.hasPermission()) {
            // Returns null if the lookup has not finished after 5000 ms, so a slow fix never
            // delays the alert beyond that.
            withTimeoutOrNull(5000L, LocationFixLambda(viewModel))
        } else {
            null
        }

        // Any lookup that is not a LocationFound, or a null after timeout, leaves both coordinates
        // null.
        val point = (location as? LocationFound)?.point

        runCatching {
            viewModel.safety.sendSos(
                rideId,
                point?.lat,
                point?.lng
            )
        }.onSuccess { result ->
            // Update state atomically
            var oldState: TripSafetyState
            // The loop retries whenever another writer changes the state between the read and the
            // set, so no concurrent update is lost.
            var newState: TripSafetyState
            do {
                oldState = viewModel.mutableState.value
                newState = oldState.copy(
                    sendingSos = false,
                    sos = result
                )
            } while (!viewModel.mutableState.compareAndSet(oldState, newState))
        }.onFailure { e ->
            // Update state atomically
            var oldState: TripSafetyState
            // The failure branch keeps the earlier SOS result and stores only the error text.
            var newState: TripSafetyState
            do {
                oldState = viewModel.mutableState.value
                newState = oldState.copy(
                    sendingSos = false,
                    sosError = "The alert could not be sent (${UiHelpers.getUserMessage(e)}). Call the emergency numbers directly."
                )
            } while (!viewModel.mutableState.compareAndSet(oldState, newState))
        }
    }
}
