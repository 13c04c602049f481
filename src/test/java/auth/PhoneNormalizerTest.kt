/*
 * Checks that PhoneNormalizer.normalize turns typed numbers into E.164, with "+44" filling in a
 * missing country code, and that it returns null for input that is not E.164.
 */
package auth

import auth.otp.PhoneNormalizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PhoneNormalizerTest {
    @Test
    fun prefixesAndCleansTypedNumbers() {
        // The same number is written five ways. Spaces and dashes are dropped, and a leading 0 or
        // 00 is replaced. 447911123456 gains only the +, so a leading 44 is not prefixed again. An
        // explicit + keeps its own code.
        assertEquals("+447911123456", PhoneNormalizer.normalize(" 07911 123-456 ", "+44"))
        assertEquals("+447911123456", PhoneNormalizer.normalize("00447911123456", "+44"))
        assertEquals("+447911123456", PhoneNormalizer.normalize("447911123456", "+44"))
        assertEquals("+447911123456", PhoneNormalizer.normalize("7911123456", "+44"))
        assertEquals("+15551234567", PhoneNormalizer.normalize("+1 555 123 4567", "+44"))
    }

    @Test
    fun rejectsWhatIsNotE164() {
        // Each of these gives null: a number that is too short, a country code starting with 0, 16
        // digits (E.164 allows at most 15), and a letter among the digits.
        assertNull(PhoneNormalizer.normalize("12345", "+44"))
        assertNull(PhoneNormalizer.normalize("+0123456789", "+44"))
        assertNull(PhoneNormalizer.normalize("+1234567890123456", "+44"))
        assertNull(PhoneNormalizer.normalize("0791a123456", "+44"))
    }
}
