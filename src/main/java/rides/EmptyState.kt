package rides

/** The home screen's name for [app.ride2.EmptyState]. */
typealias EmptyState = app.ride2.EmptyState
