package app.ui

/** The camera of a Google trip map: maps-compose's CameraPositionState. */
typealias TripCameraState = V4.i_2

/** A marker's place on a Google trip map (the rider's): maps-compose's MarkerState. */
typealias TripMarkerState = V4.p0_2
