/*
 * Wraps the passenger endpoints: it reads the signed-in passenger's profile and registers a new
 * one, each time decoding a PassengerProfileDto and copying its id and display name into a
 * PassengerProfile.
 */
package app.passenger.remote

import app.model.PassengerProfile
import auth.ApiException
import app.jalvefen.auth.AuthRepository
import app.network.HttpMethod
import com.jalvefen.passenger.data.remote.PassengerProfileDto
import remote.dto.RegisterRequestDto

class PassengerApi(private val client: AuthRepository) {
    /**
     * Returns null only for a 404 ApiException and rethrows any other, so callers can tell an
     * unregistered passenger from a failed request.
     */
    suspend fun fetchProfile(): PassengerProfile? {
        return try {
            val response = client.get("/api/v1/passengers/me")
            val dto = response.converter().decode<PassengerProfileDto>()
            PassengerProfile(dto.id, dto.displayName)
        } catch (error: ApiException) {
            // A missing profile means the passenger is not registered yet
            if (error.statusCode == 404) null else throw error
        }
    }

    suspend fun register(displayName: String): PassengerProfile {
        val response = client.requestWithRetry(
            method = HttpMethod.POST,
            path = "/api/v1/passengers/register",
            body = RegisterRequestDto(displayName),
            true,
        )
        val dto = response.converter().decode<PassengerProfileDto>()
        return PassengerProfile(dto.id, dto.displayName)
    }
}
