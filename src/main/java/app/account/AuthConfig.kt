package app.account

import auth.otp.AuthService

/** The session the profile follows: the stored tokens, null while signed out. */
internal val AuthService.config get() = sessionState
