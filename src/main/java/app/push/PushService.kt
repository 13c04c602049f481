package app.push

import app.jalvefen.auth.AuthRepository
import app.network.HttpMethod
import auth.otp.UserRole
import kotlinx.coroutines.CancellationException
import push.DevicePushToken
import remote.dto.PushTokenDto

/**
 * Registers this device's push token with the backend for [role] once a profile exists, and
 * removes it before sign-out. Both are best effort: a failure never blocks the profile or the
 * sign-out.
 */
class PushService(private val api: AuthRepository, private val role: UserRole) {

    /** userId null means the signed-in user, whom the server knows from the session. */
    suspend fun registerToken(userId: String?) {
        try {
            api.requestWithRetry(HttpMethod.POST, "/api/v1/push/token", PushTokenDto(DevicePushToken.token, "android", role.name, userId), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Pushes are missed until the next profile load registers again.
        }
    }

    suspend fun unregisterToken() {
        try {
            api.requestWithRetry(HttpMethod.DELETE, "/api/v1/push/token", PushTokenDto(DevicePushToken.token, "android", role.name), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The server drops the token with the revoked session.
        }
    }
}
