package app.ride3

import app.actions.RefreshCollector
import ride.socket.WebSocketClient

/**
 * Collects the socket's incoming events into the view model; never returns.
 */
internal suspend fun observeRide(socket: WebSocketClient, viewModel: TripViewModel) {
    // Collection ends only when the flow completes or the caller is cancelled.
    socket.incoming.collect(RefreshCollector(viewModel, 6))
}
