/*
 * Holds the fetched passenger profile; loadProfile sets it when fetchProfile returns non-null.
 */
package app.account

import app.model.PassengerProfile

data class ReadyState(val profile: PassengerProfile) : UiState {
    override fun toString() = "Ready(profile=$profile)"
}
