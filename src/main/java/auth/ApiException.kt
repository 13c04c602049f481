/*
 * Reaches callers as an AuthException, so code that shows an AuthException's message shows the
 * server's text; statusCode reads status.
 */
package auth

/**
 * A non-2xx answer from the backend: the HTTP status, the server's error code and message, and
 * its string details (e.g. retryAfterSeconds). The message is the server's, shown to the user.
 */
class ApiException(
    val status: Int,
    val code: String,
    message: String,
    val details: Map<String, String>? = emptyMap(),
) : AuthException(message) {
    val statusCode: Int get() = status
}
