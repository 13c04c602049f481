package app.ride

/** The ride screen's state: [app.ride3.RideUiState]. */
typealias RideUiState = app.ride3.RideUiState
