/*
 * Request body carrying the phone number when asking for a code.
 */
package auth.otp

import kotlinx.serialization.Serializable

@Serializable(with = OtpRequestDtoSerializer::class)
internal data class OtpRequestDto(val phone: String)
