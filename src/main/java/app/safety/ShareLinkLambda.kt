/*
 * Requests a live share link for one ride and records the outcome in the shared state. A success
 * stores the link URL and an error stores a message; both clear the sharing flag through a
 * compare-and-set loop.
 */
package app.safety

import auth.ApiException
import kotlinx.coroutines.CoroutineScope
import ui.util.UiHelpers

// Coroutine body that requests a live share link for the ride and stores the outcome in the screen state.
class ShareLinkLambda(
    private val viewModel: TripSafetyViewModel,
    private val rideId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Catches any throwable from shareLink, so the result always arrives as either a link or
        // an error message.
        runCatching {
            viewModel.safety.shareLink(rideId)
        }.onSuccess { link ->
            // Atomic update state
            var oldState: TripSafetyState
            // Stores the link and clears sharing in one atomic swap, retrying if the state changed
            // in between.
            var newState: TripSafetyState
            do {
                oldState = viewModel.mutableState.value
                newState = oldState.copy(
                    sharing = false,
                    shareUrl = link.url
                )
            } while (!viewModel.mutableState.compareAndSet(oldState, newState))
        }.onFailure { e ->
            val message = if (e is ApiException && e.code == "INVALID_RIDE_TRANSITION") {
                "Only a ride in progress can be shared."
            } else {
                // Only an ApiException with code INVALID_RIDE_TRANSITION gets the fixed message;
                // every other error uses the general user message.
                UiHelpers.getUserMessage(e)
            }
            // Atomic update state
            var oldState: TripSafetyState
            // Keeps any earlier shareUrl and sets only the error.
            var newState: TripSafetyState
            do {
                oldState = viewModel.mutableState.value
                newState = oldState.copy(
                    sharing = false,
                    shareError = message
                )
            } while (!viewModel.mutableState.compareAndSet(oldState, newState))
        }
    }
}
