// Stands for androidx.compose.runtime.collection.MutableVector (S.d_2): built over an array, b(x) = add, i(x) = contains.
// It holds the real MutableVector. Not generic: the compiled-form copy in ui/util/UiHelpers.kt names
// the type bare.
package S

import Q.Internals
import androidx.compose.runtime.collection.MutableVector

class d_2(content: Array<out Any?>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val real: MutableVector<Any?> = Internals.mutableVector(content as Array<Any?>, 0)

    fun b(element: Any?) = real.add(element)

    fun i(element: Any?): Boolean = real.contains(element)
}
