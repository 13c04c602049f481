package app.account

import auth.otp.AuthService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in session the profile follows: a value once per sign-in, null while signed out. A
 * token refresh stores a new pair but is the same session, so it gives no new value (the profile
 * is not reloaded under an open screen).
 */
internal val AuthService.signedInSession: Flow<Unit?>
    get() = sessionState.map { if (it != null) Unit else null }.distinctUntilChanged()
