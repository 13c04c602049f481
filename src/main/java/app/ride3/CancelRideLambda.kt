package app.ride3

import app.model.CancelReason
import auth.ApiException
import ui.util.UiHelpers

suspend fun cancelRide(repository: TripViewModel, rideId: String, request: CancelReason) {
    val detailResult = runCatching { repository.remote.cancelRide(rideId, request) }

    // On success the returned ride replaces the stored one; an earlier cancelError is left as it
    // was.
    detailResult.getOrNull()?.let { ride ->
        do {
            val prev = repository.state.value
            val next = prev.copy(ride = ride, cancelling = false)
        } while (!repository.state.compareAndSet(prev, next))
    }

    val throwable = detailResult.exceptionOrNull()
    if (throwable != null) {
        val message = when {
            // A rejected state transition gets a fixed message instead of the generic error text.
            throwable is ApiException && throwable.code == "INVALID_RIDE_TRANSITION" -> {
                "This ride can no longer be cancelled in the app."
            }
            else -> UiHelpers.errorMessage(throwable)
        }
        do {
            val prev = repository.state.value
            val next = prev.copy(cancelling = false, cancelError = message)
        } while (!repository.state.compareAndSet(prev, next))
        // Runs only after a failed cancel, so the screen shows the ride as the server now holds
        // it.
        repository.loadRide(rideId)
    }
}
