/*
 * Immutable record of one emergency contact: an id, a name, a phone.
 */
package app.model

data class EmergencyContact(
    val id: String,
    val name: String,
    val phone: String,
)
