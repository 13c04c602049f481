package rides

/** The home screen's name for [app.ride2.RideState]. */
typealias RideUiState = app.ride2.RideState
