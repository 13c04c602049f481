/*
 * Its only role, PASSENGER, is also the update check's default role.
 */
package auth.otp

/**
 * The role an account signs in as; its name is sent at OTP verify.
 */
enum class UserRole {
    PASSENGER,
}
