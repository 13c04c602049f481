/*
 * Wraps one contact and the safety view model as a no-argument click; each invoke calls
 * removeContact on that contact.
 */
package contactactions

import app.model.EmergencyContact
import app.safety.SafetyViewModel

/** A contact row's click; kind 8 is its delete button, which removes the contact. */
class RemoveContactAction(
    private val kind: Int,
    private val viewModel: SafetyViewModel,
    private val contact: EmergencyContact,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeContact(contact)
    }
}
