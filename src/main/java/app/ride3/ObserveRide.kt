package app.ride3

import ride.socket.WebSocketClient

/** The view model's call form for [observeRide]. */
internal suspend fun WebSocketClient.observeRide(viewModel: TripViewModel) = observeRide(this, viewModel)
