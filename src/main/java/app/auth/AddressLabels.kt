/*
 * Forwards to app.ride's buildAddressLabel and exposes it as a static JVM method on an object.
 */
package app.auth

import app.location.Place

/** The address labels of app.ride's RideScreen.kt, for the compiled-form callers. */
object AddressLabels {
    @JvmStatic
    fun buildAddressLabel(place: Place, fallback: String): String = app.ride.buildAddressLabel(place, fallback)
}
