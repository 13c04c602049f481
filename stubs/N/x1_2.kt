// Stands for androidx.compose.material3.Shapes (material3 1.3.1). Read field by field
// (`(composer.k(N.z1_2.a) as N.x1_2).c`); Shapes is final, so this is a copy of its five shapes in
// declaration order.
package N

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * Unlike Shapes, this copy has no equals: copies of equal shapes compare unequal.
 */
open class x1_2(
    /** extraSmall */ @JvmField val a: CornerBasedShape,
    /** small */ @JvmField val b: CornerBasedShape,
    /** medium */ @JvmField val c: CornerBasedShape,
    /** large */ @JvmField val d: CornerBasedShape,
    /** extraLarge */ @JvmField val e: CornerBasedShape,
) {
    /** The real shapes. */
    fun toReal(): Shapes = Shapes(a, b, c, d, e)

    companion object {
        /** The copy of real shapes. */
        @JvmStatic
        fun from(s: Shapes): x1_2 = x1_2(s.extraSmall, s.small, s.medium, s.large, s.extraLarge)
    }
}
