// Stands for androidx.compose.material3.ColorScheme (material3 1.3.1). The compiled-form code reads the
// scheme field by field (`(composer.k(N.Y_2.a) as N.V_2).s`); ColorScheme is final, so this is a copy
// of the 36 colours as raw Color longs, in the declaration order of the real class.
package N

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Unlike ColorScheme, this copy holds each colour as raw Color bits in a Long, and toReal always
 * builds a new ColorScheme rather than returning the one it came from.
 */
open class V_2(
    /** primary */ @JvmField val a: Long,
    /** onPrimary */ @JvmField val b: Long,
    /** primaryContainer */ @JvmField val c: Long,
    /** onPrimaryContainer */ @JvmField val d: Long,
    /** inversePrimary */ @JvmField val e: Long,
    /** secondary */ @JvmField val f: Long,
    /** onSecondary */ @JvmField val g: Long,
    /** secondaryContainer */ @JvmField val h: Long,
    /** onSecondaryContainer */ @JvmField val i: Long,
    /** tertiary */ @JvmField val j: Long,
    /** onTertiary */ @JvmField val k: Long,
    /** tertiaryContainer */ @JvmField val l: Long,
    /** onTertiaryContainer */ @JvmField val m: Long,
    /** background */ @JvmField val n: Long,
    /** onBackground */ @JvmField val o: Long,
    /** surface */ @JvmField val p: Long,
    /** onSurface */ @JvmField val q: Long,
    /** surfaceVariant */ @JvmField val r: Long,
    /** onSurfaceVariant */ @JvmField val s: Long,
    /** surfaceTint */ @JvmField val t: Long,
    /** inverseSurface */ @JvmField val u: Long,
    /** inverseOnSurface */ @JvmField val v: Long,
    /** error */ @JvmField val w: Long,
    /** onError */ @JvmField val x: Long,
    /** errorContainer */ @JvmField val y: Long,
    /** onErrorContainer */ @JvmField val z: Long,
    /** outline */ @JvmField val A: Long,
    /** outlineVariant */ @JvmField val B: Long,
    /** scrim */ @JvmField val C: Long,
    /** surfaceBright */ @JvmField val D: Long,
    /** surfaceDim */ @JvmField val E: Long,
    /** surfaceContainer */ @JvmField val F: Long,
    /** surfaceContainerHigh */ @JvmField val G: Long,
    /** surfaceContainerHighest */ @JvmField val H: Long,
    /** surfaceContainerLow */ @JvmField val I: Long,
    /** surfaceContainerLowest */ @JvmField val J: Long,
) {

    /** The real scheme with the same colours. */
    fun toReal(): ColorScheme = ColorScheme(
        color(a), color(b), color(c), color(d), color(e), color(f),
        color(g), color(h), color(i), color(j), color(k), color(l),
        color(m), color(n), color(o), color(p), color(q), color(r),
        color(s), color(t), color(u), color(v), color(w), color(x),
        color(y), color(z), color(A), color(B), color(C), color(D),
        color(E), color(F), color(G), color(H), color(I), color(J),
    )

    companion object {
        private fun color(v: Long) = Color(v.toULong())
        private fun bits(c: Color) = c.value.toLong()

        /** The copy of a real scheme. */
        @JvmStatic
        fun from(s: ColorScheme): V_2 = V_2(
            bits(s.primary), bits(s.onPrimary), bits(s.primaryContainer),
            bits(s.onPrimaryContainer), bits(s.inversePrimary), bits(s.secondary),
            bits(s.onSecondary), bits(s.secondaryContainer), bits(s.onSecondaryContainer),
            bits(s.tertiary), bits(s.onTertiary), bits(s.tertiaryContainer),
            bits(s.onTertiaryContainer), bits(s.background), bits(s.onBackground),
            bits(s.surface), bits(s.onSurface), bits(s.surfaceVariant),
            bits(s.onSurfaceVariant), bits(s.surfaceTint), bits(s.inverseSurface),
            bits(s.inverseOnSurface), bits(s.error), bits(s.onError),
            bits(s.errorContainer), bits(s.onErrorContainer), bits(s.outline),
            bits(s.outlineVariant), bits(s.scrim), bits(s.surfaceBright),
            bits(s.surfaceDim), bits(s.surfaceContainer), bits(s.surfaceContainerHigh),
            bits(s.surfaceContainerHighest), bits(s.surfaceContainerLow), bits(s.surfaceContainerLowest),
        )
    }
}
