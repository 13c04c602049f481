package app.safety

/** The contacts screen's view model: [SafetyViewModel]. */
typealias ContactsViewModel = SafetyViewModel
