/*
 * Thin wrapper that fits the trip camera to a whole point list through moveCameraToBounds, without
 * slow movement.
 */
package app.trip.map

import app.ui.TripCameraState
import auth.GeoPoint

/**
 * Fits all points in one step. A null list is passed on as is.
 */
suspend fun fitCameraToTrip(mapController: TripCameraState, geoPointList: ArrayList<GeoPoint>?) {
    moveCameraToBounds(mapController, geoPointList, applySlowMovement = false)
}
