package rides

/** The home screen's name for [app.ride2.ErrorState]. */
typealias ErrorState = app.ride2.ErrorState
