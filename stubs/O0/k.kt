/*
 * Wraps a real FontWeight; equals, hashCode and toString follow it, and only Medium exists here as
 * a constant.
 */
package O0

import androidx.compose.ui.text.font.FontWeight

/**
 * Stands for androidx.compose.ui.text.font.FontWeight (R8 name O0.k). The real class is final, so a k
 * holds the real weight, [real], for handing on to the library. n = FontWeight.Medium (the
 * companion's constants in declaration order).
 */
class k(@JvmField val real: FontWeight) {
    override fun equals(other: Any?): Boolean = other is k && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        @JvmField
        val n: k = k(FontWeight.Medium)
    }
}
