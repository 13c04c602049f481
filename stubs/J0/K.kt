package J0

/**
 * Stands for androidx.compose.ui.text.TextRange's statics (R8 name J0.K), on a packed range (start
 * in the high 32 bits, end in the low 32 bits): a = equals, e = min, d = max.
 */
object K {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
