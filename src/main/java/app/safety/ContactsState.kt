/*
 * Immutable snapshot of the emergency-contacts screen: load, save and error flags.
 */
package app.safety

import app.model.EmergencyContact

data class ContactsState(
    val loading: Boolean,
    val contacts: List<EmergencyContact>,
    val saving: Boolean,
    val error: String?
)
