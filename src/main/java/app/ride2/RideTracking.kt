package app.ride2

import app.model.Ride
import auth.GeoLocation

/** The ride end the trip map follows: its pickup, which has a location once the point is known. */
internal val Ride.tracking: GeoLocation get() = pickup

/** The trip PIN the passenger tells the rider: [Ride.tripPin]. */
internal val Ride.pin: String? get() = tripPin
