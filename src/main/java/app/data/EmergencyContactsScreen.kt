/*
 * Hosts the emergency contacts route. It picks the view model, mirrors its state flow into Compose
 * state and keeps the add form's name and phone text. Inside a scrolling Scaffold it draws either
 * a spinner or the contacts section. Clearing the form depends on comparing each new state with
 * the one held before it.
 */
package app.data

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.safety.ContactsSectionContent
import app.safety.ContactsViewModel

/**
 * The `contacts` route in the nav graph's call form (ScreenComposable index 0): back action, view
 * model or null for the container's, composer, $changed.
 */
fun EmergencyContactsScreen(onBack: () -> Unit, viewModel: Any?, composer: Composer, changed: Int) {
    // A ContactsViewModel passed in is used as it is. A null or any other type falls back to
    // hiltViewModel().
    Q.Bridge.run(composer) { ContactsContent(onBack, viewModel as? ContactsViewModel ?: hiltViewModel()) }
}

/** The emergency contacts: the list with its remove buttons and, below 3 contacts, the add form. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactsContent(onBack: () -> Unit, viewModel: ContactsViewModel) {
    // Seeded with the flow's current value so the first frame already has data. It is reset when a
    // different view model arrives.
    val contactsState = remember(viewModel) { mutableStateOf(viewModel.state.value) }
    // The form fields are remembered without a key, so their text survives recompositions and view
    // model changes.
    val contactName = remember { mutableStateOf("") }
    val contactPhone = remember { mutableStateOf("") }
    // Collection restarts for a new view model and stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.state.collect { next ->
            // A contact came in: the form is emptied for the next one.
            if (next.contacts.size > contactsState.value.contacts.size && !contactsState.value.loading) {
                contactName.value = ""
                contactPhone.value = ""
            }
            // This must stay after the size check; if it came first, the comparison would always
            // see equal sizes.
            contactsState.value = next
        }
    }
    // The Scaffold padding sits outside the scroll and the 20/16 dp padding inside it. So content
    // starts below the top bar, and the inner margin scrolls along with the content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Emergency contacts") },
                navigationIcon = {
                    IconButton(onBack, Modifier.testTag("back")) {
                        Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // While loading, only the spinner shows. Otherwise the section object is built and
            // immediately invoked with this Column's scope as its receiver.
            if (contactsState.value.loading) {
                CircularProgressIndicator()
            } else {
                // The argument order selects the list (kind 1).
                ContactsSectionContent(contactsState, viewModel, contactName, contactPhone)(this)
            }
        }
    }
}
