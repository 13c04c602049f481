package auth.session

/**
 * The stored token pair of a signed-in session.
 */
data class SessionTokens(
    val accessToken: String,
    val refreshToken: String,
)
