package app.model

/** The ride as the data source returns it. */
typealias RideModel = Ride
