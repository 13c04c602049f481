/*
 * Sends one acknowledgement and writes the outcome into the post-trip part of the view model's
 * state. Each write is retried by compare-and-set until no other write lands in between, so
 * changes made elsewhere are kept. On success, tripOk takes the notify flag and sendingAck is
 * cleared. A CancellationException is rethrown before any state write, so sendingAck keeps its
 * value on that path. Any other throwable is turned into text by UiHelpers.errorMessage.
 */
package app.ride3

import kotlinx.coroutines.CancellationException
import ui.util.UiHelpers

/**
 * Sends the ride acknowledgement and records the outcome in [RideUiState.postTrip].
 */
suspend fun acknowledgeRide(viewModel: TripViewModel, rideId: String, notify: Boolean) {
    // runCatching also catches cancellation; it is thrown on below, not shown as an error.
    val detailResult = runCatching { viewModel.remote.acknowledge(rideId, notify) }
    if (detailResult.isSuccess) {
        // Re-read and retry until no other update lands between read and swap, so concurrent
        // changes survive.
        do {
            val prev = viewModel.state.value
            val next = prev.copy(
                postTrip = prev.postTrip.copy(tripOk = notify, sendingAck = false),
            )
        } while (!viewModel.state.compareAndSet(prev, next))
    }
    val throwable = detailResult.exceptionOrNull()
    if (throwable is CancellationException) throw throwable
    // sendingAck is cleared on failure too; tripOk keeps its previous value.
    if (throwable != null) {
        do {
            val prev = viewModel.state.value
            val next = prev.copy(
                postTrip = prev.postTrip.copy(
                    sendingAck = false,
                    error = UiHelpers.errorMessage(throwable),
                ),
            )
        } while (!viewModel.state.compareAndSet(prev, next))
    }
}
