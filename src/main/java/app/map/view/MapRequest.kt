/*
 * Asks the screen to open the map for one end at start.
 */
package app.map.view

import auth.GeoPoint

data class MapRequest(val target: RideMode, val start: GeoPoint) {
    val mode: RideMode get() = target
    val point: GeoPoint get() = start
}
