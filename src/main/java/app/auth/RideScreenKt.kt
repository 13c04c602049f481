package app.auth

import app.location.Place

/** app.ride's RideScreen.kt functions under the name the compiled-form code gives their file class. */
object RideScreenKt {
    @JvmStatic
    fun buildAddressLabel(place: Place, fallback: String): String = app.ride.buildAddressLabel(place, fallback)
}
