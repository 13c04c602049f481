package app.safety

/** The ride's safety panel state: the present [RideSafetyState]. */
typealias TripSafetyState = RideSafetyState
