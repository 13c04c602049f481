// Stands for androidx.compose.material3.Typography (material3 1.3.1). Read field by field
// (`(composer.k(N.R1_2.a) as N.P1_2).h`); Typography is final, so this is a copy of its 15 styles in
// declaration order, each a TextStyle.
package N

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Unlike Typography, this copy has no equals or hashCode, so two copies built from the same styles
 * compare unequal.
 */
open class P1_2(
    /** displayLarge */ @JvmField val a: TextStyle,
    /** displayMedium */ @JvmField val b: TextStyle,
    /** displaySmall */ @JvmField val c: TextStyle,
    /** headlineLarge */ @JvmField val d: TextStyle,
    /** headlineMedium */ @JvmField val e: TextStyle,
    /** headlineSmall */ @JvmField val f: TextStyle,
    /** titleLarge */ @JvmField val g: TextStyle,
    /** titleMedium */ @JvmField val h: TextStyle,
    /** titleSmall */ @JvmField val i: TextStyle,
    /** bodyLarge */ @JvmField val j: TextStyle,
    /** bodyMedium */ @JvmField val k: TextStyle,
    /** bodySmall */ @JvmField val l: TextStyle,
    /** labelLarge */ @JvmField val m: TextStyle,
    /** labelMedium */ @JvmField val n: TextStyle,
    /** labelSmall */ @JvmField val o: TextStyle,
) {
    /** The real typography with the same styles. */
    fun toReal(): Typography = Typography(
        a, b, c, d, e,
        f, g, h, i, j,
        k, l, m, n, o,
    )

    companion object {
        /** The copy of a real typography. */
        @JvmStatic
        fun from(t: Typography): P1_2 = P1_2(
            t.displayLarge, t.displayMedium, t.displaySmall,
            t.headlineLarge, t.headlineMedium, t.headlineSmall,
            t.titleLarge, t.titleMedium, t.titleSmall,
            t.bodyLarge, t.bodyMedium, t.bodySmall,
            t.labelLarge, t.labelMedium, t.labelSmall,
        )
    }
}
