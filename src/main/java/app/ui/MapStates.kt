package app.ui

/** The camera of a Google trip map, as the map's camera moves name it: maps-compose's CameraPositionState. */
typealias IdleState = V4.i_2

/** A marker's place on a Google trip map, as the rider's marker moves name it: maps-compose's MarkerState. */
typealias CameraState = V4.p0_2
