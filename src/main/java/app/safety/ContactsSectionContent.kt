/*
 * Renders one of three screen blocks from a single class that keeps a kind tag and four untyped
 * slots. Each public constructor fixes the kind and the order in which its values go into the
 * slots, and invoke casts the slots back in that same order before drawing that kind's controls.
 * The contacts list block builds and renders the add-contact form itself, handing over the same
 * states reordered for the form. Text fields write through TextLimitSetter, and the add button and
 * list rows call ContactsViewModel, so every block reads its data from the MutableState values it
 * was given.
 */
package app.safety

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import app.jalvefen.rider.StatusLevel
import ui.components.ErrorBanner
import ui.components.InfoText
import ui.components.PrimaryButton
import ui.components.SectionCard
import ui.icons.infoIcon
import ui.util.addContactIcon

// Screen content blocks: 0 = add-contact form, 1 = trusted contacts list, 2 = account menu action.
@Suppress("UNCHECKED_CAST")
class ContactsSectionContent private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any
) {

    /**
     * Form kind; the values are stored in slot order name, phone, view model, contacts state,
     * which branch 0 of invoke relies on.
     */
    constructor(
        contactName: MutableState<String>,
        contactPhone: MutableState<String>,
        contactsViewModel: ContactsViewModel,
        contactsState: MutableState<ContactsState>
    ) : this(0, contactName, contactPhone, contactsViewModel, contactsState)

    /**
     * List kind; it takes the same four values as the form kind but in a different order, and that
     * order is what tells the two overloads apart.
     */
    constructor(
        contactsState: MutableState<ContactsState>,
        contactsViewModel: ContactsViewModel,
        contactName: MutableState<String>,
        contactPhone: MutableState<String>
    ) : this(1, contactsState, contactsViewModel, contactName, contactPhone)

    /**
     * Menu kind; the label and both callbacks are stored as Any and cast back to a String and to
     * function types in the last branch of invoke.
     */
    constructor(
        menuOpen: MutableState<Boolean>,
        accountLabel: String,
        onSignOut: () -> Unit,
        onAccount: () -> Unit
    ) : this(2, menuOpen, accountLabel, onSignOut, onAccount)

    /**
     * The scope argument is not read here, so any receiver can be passed, as the list branch does
     * with its card scope.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only kinds 0 and 1 have their own branch, so any other tag falls through to the account
        // menu.
        when (kind) {
            0 -> {
                // These casts hold only because constructor 0 put the values into the slots in
                // exactly this order.
                val contactName = first as MutableState<String>
                val contactPhone = second as MutableState<String>
                val contactsViewModel = third as ContactsViewModel
                val contactsState = fourth as MutableState<ContactsState>

                // The handler is remembered per state object, so the same TextLimitSetter is
                // reused across recompositions and cuts the name to index 0's limit.
                OutlinedTextField(
                    value = contactName.value,
                    onValueChange = remember(contactName) { TextLimitSetter(contactName, 0) },
                    modifier = Modifier.fillMaxWidth().testTag("contactName"),
                    label = { Text("Name") },
                    leadingIcon = { Icon(Icons.Outlined.Person, contentDescription = null) },
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                // Uses limit index 1 and the phone keyboard, so pasted or typed input is cut to
                // that field's length.
                OutlinedTextField(
                    value = contactPhone.value,
                    onValueChange = remember(contactPhone) { TextLimitSetter(contactPhone, 1) },
                    modifier = Modifier.fillMaxWidth().testTag("contactPhone"),
                    label = { Text("Phone") },
                    leadingIcon = { Icon(Icons.Outlined.Phone, contentDescription = null) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    shape = MaterialTheme.shapes.medium
                )
                // Shows the contacts error under the fields; the add button below reads the field
                // values only when it is clicked, not when it is composed.
                ErrorBanner(contactsState.value.error)

                // Primary Button
                PrimaryButton(
                    "Add contact",
                    remember(contactsViewModel, contactName, contactPhone) {
                        { contactsViewModel.addContact(contactName.value, contactPhone.value) }
                    },
                    Modifier.testTag("addContact"),
                    contactsState.value.saving,
                    icon = addContactIcon()
                )
            }
            // The slots are cast in list order here, which differs from the form's order.
            1 -> {
                val contactsState = first as MutableState<ContactsState>
                val contactsViewModel = second as ContactsViewModel
                val contactName = third as MutableState<String>
                val contactPhone = fourth as MutableState<String>

                InfoText(
                    "People you trust. If you send an SOS, Velora shows them so you can call quickly. You can also share a live trip link with them.",
                    icon = infoIcon()
                )
                // An empty list still gets a card, so the section never appears blank.
                if (contactsState.value.contacts.isEmpty()) {
                    SectionCard { Text("No contacts yet.") }
                }
                for (contact in contactsState.value.contacts) {
                    // Each card is tagged by contact name, so two contacts with the same name get
                    // the same tag.
                    SectionCard(Modifier.testTag("contact:" + contact.name)) {
                        ContactRow(contact, contactsViewModel, contactsState)
                    }
                }

                // The form appears only while there are fewer than 3 contacts; for example, at 2
                // it is shown and at 3 it is replaced by the notice.
                if (contactsState.value.contacts.size < 3) {
                    SectionCard(title = "Add a contact", icon = addContactIcon()) {
                        // Builds a form-kind instance from the same states in form order and draws
                        // it at once inside the card.
                        ContactsSectionContent(contactName, contactPhone, contactsViewModel, contactsState)(this)
                    }
                } else {
                    // The error still appears when the form is hidden, because the form's own
                    // banner is not composed then.
                    ErrorBanner(contactsState.value.error)
                    InfoText("You have the maximum of 3 contacts.", level = StatusLevel.Neutral)
                }
            }
            else -> {
                val menuOpen = first as MutableState<Boolean>
                val accountLabel = second as String
                val onSignOut = third as () -> Unit
                val onAccount = fourth as () -> Unit

                // Without keys, remember keeps the first click lambda, which writes to the
                // menuOpen passed at first composition.
                IconButton(
                    onClick = remember { { menuOpen.value = true } },
                    modifier = Modifier.testTag("accountMenu")
                ) {
                    Text(accountLabel)
                }
                // Reading the flag during composition makes a change to menuOpen recompose the
                // dropdown.
                val booleanValue = menuOpen.value
                DropdownMenu(
                    expanded = booleanValue,
                    onDismissRequest = remember { { menuOpen.value = false } }
                ) {
                    AccountMenuItems(onSignOut, onAccount, menuOpen)
                }
            }
        }
    }
}
