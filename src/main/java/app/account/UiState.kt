package app.account

/** What the account flow shows: loading, the name form, the signed-in profile, or an error. */
sealed interface UiState
