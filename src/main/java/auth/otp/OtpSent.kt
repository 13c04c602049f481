package auth.otp

/**
 * Result returned from [AuthService.requestOtp].
 */
public data class OtpSent(
    val devCode: String?,
    val resendAfterSeconds: Long,
)
