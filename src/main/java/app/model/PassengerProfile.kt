/*
 * Immutable value pairing a passenger id with a display name.
 */
package app.model

data class PassengerProfile(val id: String, val displayName: String)
