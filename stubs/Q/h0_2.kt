// Stands for SnapshotMutableFloatStateImpl (Q.h0_2), the MutableFloatState the compiled-form code reads with
// e() (getFloatValue). It holds a real MutableFloatState and hands every access on to it.
package Q

import androidx.compose.runtime.MutableFloatState

open class h0_2(@JvmField val real: MutableFloatState) : MutableFloatState by real {
    fun e(): Float = real.floatValue
}
