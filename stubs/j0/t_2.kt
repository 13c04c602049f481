/*
 * Each static rebuilds a Color from the packed long and returns the library's own result.
 */
package j0

import androidx.compose.ui.graphics.Color

/**
 * Stands for androidx.compose.ui.graphics.Color in its boxed form (R8 name j0.t_2): a = the packed
 * value; the statics work on packed values as the real value class does: b = Black, b(alpha, c) =
 * copy(alpha = alpha), c = equals, i = toString, h = $stable.
 */
class t_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is t_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = i(a)

    companion object {
        @JvmField
        val b: Long = Color.Black.value.toLong()

        @JvmField
        val h: Int = 0

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

        @JvmStatic
        fun i(color: Long): String = Color(color.toULong()).toString()
    }
}
