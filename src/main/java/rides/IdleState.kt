package rides

/** The home screen's name for [app.ride2.IdleState]. */
typealias IdleState = app.ride2.IdleState
