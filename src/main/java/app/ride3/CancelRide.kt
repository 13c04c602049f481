/*
 * Sends one cancel request and writes the outcome into the view model's shared state. Each write
 * is retried by compare-and-set until no other write intervenes. On success, the returned ride is
 * stored and cancelling is cleared. On failure, cancelling is cleared, cancelError is set, and the
 * ride is reloaded through loadRide.
 */
package app.ride3

import app.model.CancelReason
import auth.ApiException
import ui.util.UiHelpers

suspend fun cancelRide(viewModel: TripViewModel, rideId: String, request: CancelReason) {
    val detailResult = runCatching { viewModel.remote.cancelRide(rideId, request) }

    // On success the returned ride replaces the stored one; an earlier cancelError is left as it
    // was.
    detailResult.getOrNull()?.let { ride ->
        do {
            val prev = viewModel.state.value
            val next = prev.copy(ride = ride, cancelling = false)
        } while (!viewModel.state.compareAndSet(prev, next))
    }

    val throwable = detailResult.exceptionOrNull()
    if (throwable != null) {
        // An ApiException with any other code, or any throwable of another type, takes the
        // helper's generic message instead.
        val message = when {
            // A rejected state transition gets a fixed message instead of the generic error text.
            throwable is ApiException && throwable.code == "INVALID_RIDE_TRANSITION" -> {
                "This ride can no longer be cancelled in the app."
            }
            else -> UiHelpers.errorMessage(throwable)
        }
        do {
            val prev = viewModel.state.value
            // The stored ride is not touched on this path, and cancelError replaces any message
            // left by an earlier failure.
            val next = prev.copy(cancelling = false, cancelError = message)
        } while (!viewModel.state.compareAndSet(prev, next))
        // Runs only after a failed cancel, so the screen shows the ride as the server now holds
        // it.
        viewModel.loadRide(rideId)
    }
}
