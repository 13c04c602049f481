/*
 * Code-request response; devCode optional, resend delay defaults to 60 seconds.
 */
package auth.otp

import kotlinx.serialization.Serializable

@Serializable(with = OtpRequestedDtoSerializer::class)
internal data class OtpRequestedDto(
    val message: String,
    val devCode: String? = null,
    val resendAfterSeconds: Long = 60L,
)
