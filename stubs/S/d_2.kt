// Stands for androidx.compose.runtime.collection.MutableVector (S.d_2): built over an array, b(x) = add.
// It holds the real MutableVector.
package S

import Q.Internals
import androidx.compose.runtime.collection.MutableVector

class d_2<T>(content: Array<T?>) {
    @JvmField val real: MutableVector<T> = Internals.mutableVector(content, 0)

    fun b(element: T) = real.add(element)
}
