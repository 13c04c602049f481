/*
 * Checks how API DTOs serialise with a Json that ignores unknown keys. Absent optional fields take
 * their defaults, full objects survive a round trip, defaults are left out of the output, and a
 * missing required field throws.
 */
package remote.dto

import app.jalvefen.auth.ApiErrorDto
import app.jalvefen.auth.DirectionsDto
import app.jalvefen.auth.TokenPairDto
import auth.otp.OtpRequestedDto
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class DtoSerializersTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun defaultsFillAbsentOptionalFields() {
        assertEquals(ApiErrorDto("NOT_FOUND", "No such ride"), json.decodeFromString<ApiErrorDto>("""{"code":"NOT_FOUND","message":"No such ride"}"""))
        assertEquals(DirectionsDto("r1"), json.decodeFromString<DirectionsDto>("""{"rideId":"r1"}"""))
        // source falls back to "ESTIMATE" and resendAfterSeconds to 60 when the JSON leaves them
        // out.
        assertEquals("ESTIMATE", json.decodeFromString<RideEstimateDto>("""{"distanceM":1200}""").source)
        assertEquals(60L, json.decodeFromString<OtpRequestedDto>("""{"message":"sent"}""").resendAfterSeconds)
    }

    @Test
    fun roundTripsKeepEveryField() {
        val ride = RideDto(
            "r1", "RIDER_ASSIGNED", RidePointDto(1.0, 2.0, "gate"), RidePointDto(3.0, 4.0, placeName = "Market"),
            1200, 300, 90, null, RiderCardDto("Ana", "4.8", 12, RiderCardVehicleDto("AB 123", "Honda")), "4321", "+15550001", "2026-01-01T00:00:00Z",
        )
        // Every field is set, including the nested rider and vehicle cards and one explicit null,
        // and the decoded copy must equal the original.
        assertEquals(ride, json.decodeFromString<RideDto>(json.encodeToString(RideDto.serializer(), ride)))
        // details maps strings to strings, so a number such as retryAfterSeconds travels as "30"
        // and callers parse it themselves.
        val error = ApiErrorDto("OTP_RESEND_COOLDOWN", "Wait", mapOf("retryAfterSeconds" to "30"))
        assertEquals(error, json.decodeFromString<ApiErrorDto>(json.encodeToString(ApiErrorDto.serializer(), error)))
        // Defaults are left out of the output.
        assertEquals("""{"code":"X","message":"m"}""", json.encodeToString(ApiErrorDto.serializer(), ApiErrorDto("X", "m")))
    }

    @Test(expected = MissingFieldException::class)
    fun missingRequiredFieldFails() {
        // The two tokens alone do not satisfy TokenPairDto, and a required field that is absent
        // throws instead of taking any default.
        json.decodeFromString<TokenPairDto>("""{"accessToken":"a","refreshToken":"r"}""")
    }
}
