package app.state

/** The DI container's name for the autocomplete source [app.passenger.remote.EmptyState]. */
typealias EmptyState = app.passenger.remote.EmptyState
