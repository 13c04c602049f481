package app.passenger.remote

/** The home screen's ride source: the ride data source, whose getActiveRide it calls fetchActiveRide. */
typealias RideRemoteSource = RideRemoteDataSource
