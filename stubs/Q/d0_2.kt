// Stands for SnapshotMutableStateImpl (Q.d0_2), the MutableState the compiled-form code keeps and reads.
// It holds a real MutableState (from Q.e_2.w or wrapped from source-form code) and hands every access on to it.
package Q

import androidx.compose.runtime.MutableState

open class d0_2<T>(@JvmField val real: MutableState<T>) : MutableState<T> by real {
    override fun toString(): String = "d0_2(value=$value)"
}
