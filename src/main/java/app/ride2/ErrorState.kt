/*
 * Holds the message text for a ride state that failed to load.
 */
package app.ride2

data class ErrorState(val message: String) : RideState {
    override fun toString(): String = "Error(message=$message)"
}
