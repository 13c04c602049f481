// R8 name of the Google Maps SDK's MapView delegate, for the maps-compose copies only (see
// w3/b_2.kt): g = getMapAsync; it has no map to give.
package q2

class j {
  fun g(callback: V4.x_2) {
  }
}
