package app.safety

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.EmergencyContact
import app.passenger.remote.ContactsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Backs the safety-contacts screen: holds the emergency-contacts state, loads the contacts on
 * creation and exposes the country-code prefix.
 */
class SafetyViewModel(internal val safety: ContactsRepository) : ViewModel() {
    /**
     * Country-code prefix exposed to the screen.
     */
    val countryCode = "+260"

    internal val _state = MutableStateFlow(ContactsState(loading = true, contacts = emptyList(), saving = false, error = null))
    val state: StateFlow<ContactsState> = _state.asStateFlow()

    init {
        // Clears any earlier error and shows loading before the first fetch runs in
        // viewModelScope.
        _state.update { it.copy(loading = true, error = null) }
    viewModelScope.launch { FetchContacts(this@SafetyViewModel)(this) } }

    /** Adds a contact; an empty name or phone, or a second tap while saving, sends nothing. */
    fun addContact(name: String, phone: String) {
        val trimmedName = name.trim()
        val trimmedPhone = phone.trim()
        if (trimmedName.isEmpty() || trimmedPhone.isEmpty() || _state.value.saving) return
        _state.update { it.copy(saving = true, error = null) }
        viewModelScope.launch { AddContact(this@SafetyViewModel, trimmedName, trimmedPhone)(this) }
    }

    fun removeContact(contact: EmergencyContact) {
        if (_state.value.saving) return
        _state.update { it.copy(saving = true, error = null) }
        viewModelScope.launch { RemoveContact(this@SafetyViewModel, contact.phone)(this) }
    }
}
