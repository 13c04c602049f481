// Stands for androidx.compose.material3.Typography (material3 1.3.1). Read field by field
// (`(composer.k(N.R1_2.a) as N.P1_2).h`); Typography is final, so this is a copy of its 15 styles in
// declaration order, each a J0.L (TextStyle).
package N

import androidx.compose.material3.Typography

open class P1_2(
    /** displayLarge */ @JvmField val a: J0.L,
    /** displayMedium */ @JvmField val b: J0.L,
    /** displaySmall */ @JvmField val c: J0.L,
    /** headlineLarge */ @JvmField val d: J0.L,
    /** headlineMedium */ @JvmField val e: J0.L,
    /** headlineSmall */ @JvmField val f: J0.L,
    /** titleLarge */ @JvmField val g: J0.L,
    /** titleMedium */ @JvmField val h: J0.L,
    /** titleSmall */ @JvmField val i: J0.L,
    /** bodyLarge */ @JvmField val j: J0.L,
    /** bodyMedium */ @JvmField val k: J0.L,
    /** bodySmall */ @JvmField val l: J0.L,
    /** labelLarge */ @JvmField val m: J0.L,
    /** labelMedium */ @JvmField val n: J0.L,
    /** labelSmall */ @JvmField val o: J0.L,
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
