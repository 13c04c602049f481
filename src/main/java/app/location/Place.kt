package app.location

/** A ride end as the ride screens label it: name, address, and the landmark near it. */
typealias Place = auth.GeoLocation
