package auth.otp

/**
 * Normalises a user-typed phone number to E.164 by trimming it, removing spaces and dashes, and
 * applying the supplied dial prefix when the input omits a leading `+`. Returns null when the
 * result is not a valid E.164 number.
 */
public object PhoneNormalizer {
    /**
     * Requires a plus sign, a nonzero first digit and 7 to 14 more digits, which is 8 to 15 digits
     * in total.
     */
    private val PHONE_PATTERN = "^\\+[1-9]\\d{7,14}\$".toRegex()

    public fun normalize(input: String, diallingCode: String): String? {
        val cleaned = input.trim().replace(" ", "").replace("-", "")
        val withDial = when {
            cleaned.startsWith("+") -> cleaned
            cleaned.startsWith("00") -> "+" + cleaned.substring(2)
            // A national trunk zero is replaced by the dial code. With "+44", "07911123456"
            // becomes "+447911123456".
            cleaned.startsWith("0") -> diallingCode + cleaned.substring(1)
            // With "+44", input "447911123456" is longer than 10 characters and becomes
            // "+447911123456".
            cleaned.startsWith(diallingCode.removePrefix("+")) && cleaned.length > 10 -> "+$cleaned"
            else -> diallingCode + cleaned
        }
        return withDial.takeIf { PHONE_PATTERN.matches(it) }
    }
}
