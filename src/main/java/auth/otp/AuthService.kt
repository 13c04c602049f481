/*
 * Drives a phone one-time-code sign-in through the repository's retrying request call and keeps
 * the resulting tokens in a session store. A caller first requests a code, then verifies phone and
 * code together with the configured role, which saves the access and refresh tokens. Logout sends
 * the stored refresh token for revocation and then clears the store. None of the three requests is
 * sent as authenticated.
 */
package auth.otp

import app.jalvefen.auth.AuthRepository
import app.jalvefen.auth.RefreshRequestDto
import app.jalvefen.auth.TokenPairDto
import auth.session.SessionTokenStore
import io.ktor.client.call.body
import java.util.concurrent.CancellationException

public class AuthService(
    private val api: AuthRepository,
    private val session: SessionTokenStore,
    private val role: UserRole,
) {

    /**
     * This is the store's own session state, so observers see the changes made by saveTokens and
     * clearSession.
     */
    public val sessionState = session.sessionState

    public suspend fun requestOtp(phone: String): OtpSent {
        val response = api.requestWithRetry(
            method = io.ktor.http.HttpMethod.Post,
            path = "/api/v1/auth/otp/request",
            body = OtpRequestDto(phone = phone),
            authenticated = false,
        )
        val body = response.body<OtpRequestedDto>()
        // Only devCode and resendAfterSeconds reach the caller; the response message is dropped.
        return OtpSent(devCode = body.devCode, resendAfterSeconds = body.resendAfterSeconds)
    }

    public suspend fun verifyOtp(phone: String, code: String) {
        val response = api.requestWithRetry(
            method = io.ktor.http.HttpMethod.Post,
            path = "/api/v1/auth/otp/verify",
            body = OtpVerifyDto(phone = phone, code = code, role = role.name),
            authenticated = false,
        )
        val tokens = response.body<TokenPairDto>()
        session.saveTokens(tokens.accessToken, tokens.refreshToken)
    }

    public suspend fun logout() {
        val current = session.getTokens()
        if (current != null) {
            // Best-effort server-side revoke; failures other than cancellation are ignored.
            try {
                api.requestWithRetry(
                    method = io.ktor.http.HttpMethod.Post,
                    path = "/api/v1/auth/logout",
                    body = RefreshRequestDto(refreshToken = current.refreshToken),
                    authenticated = false,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The local session is cleared regardless.
            }
        }
        session.clearSession()
    }
}
