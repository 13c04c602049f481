// Stands for an R8 outline holder (n.b1_2), no library class: l = the tail of Updater.set for the compound key
// hash (remember it, then apply it to the node), c and d = hashCode steps of generated hashCode() methods.
package n

import Q.q
import androidx.compose.runtime.Composer

object b1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        val c = q.unwrap(composer)
        c.updateRememberedValue(hash)
        c.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /** (hash + value.hashCode()) * factor, for an Int field */
    @JvmStatic
    fun c(value: Int, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    /** (hash + value.hashCode()) * factor, for a Long field */
    @JvmStatic
    fun d(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
