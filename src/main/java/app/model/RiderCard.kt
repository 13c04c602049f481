/*
 * Immutable rider details; every field except displayName may be null.
 */
package app.model

data class RiderCard(
    val displayName: String,
    val rating: String?,
    val vehicleDescription: String?,
    val registrationNumber: String?,
)
