/*
 * Verify request body: phone, entered code, and the role's name.
 */
package auth.otp

import kotlinx.serialization.Serializable

@Serializable(with = OtpVerifyDtoSerializer::class)
internal data class OtpVerifyDto(
    val phone: String,
    val code: String,
    val role: String,
)
