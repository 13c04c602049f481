package app.map.view

/** The request screen's callbacks: the present [RequestRideActions]. */
typealias RideRequestActions = RequestRideActions
