package safety

/** The emergency-contacts state of app.safety.SafetyViewModel, under the name its contact rows use. */
typealias SafetyUiState = app.safety.ContactsState
