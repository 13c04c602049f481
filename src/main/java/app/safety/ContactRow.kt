/*
 * A ColumnScope composable for one emergency contact that hands all drawing to a RideScreenLambda
 * of kind 4. It builds that lambda from the contact, the contacts view model and its state, then
 * invokes it with this scope, the current composer and 0.
 */
package app.safety

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.jalvefen.rider.RideScreenLambda
import app.model.EmergencyContact

/**
 * One contact's row: name, phone and the remove button, disabled while saving. It is the compiled
 * row, app.jalvefen.rider.RideScreenLambda kind 4.
 */
@Composable
fun ColumnScope.ContactRow(contact: EmergencyContact, viewModel: ContactsViewModel, contactsState: MutableState<ContactsState>) {
    RideScreenLambda(contact, viewModel, contactsState, 4).invoke(this, currentComposer, 0)
}
