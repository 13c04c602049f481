package app.ride

/** The ride screen's view model: [app.ride3.TripViewModel]. */
typealias RideViewModel = app.ride3.TripViewModel
