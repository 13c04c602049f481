// Stands for the R8 horizontally merged class Q.e0_2: kind 0 is the type of Composer.Empty (Q.m_2.a),
// kind 1 is StructuralEqualityPolicy (`e`). Q.e_2.w hands kind 1 on as the real structuralEqualityPolicy().
package Q

import androidx.compose.runtime.SnapshotMutationPolicy

class e0_2(@JvmField val kind: Int) : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    override fun toString(): String = if (kind == 0) "Empty" else "StructuralEqualityPolicy"

    companion object {
        @JvmField val e: e0_2 = e0_2(1)
    }
}
