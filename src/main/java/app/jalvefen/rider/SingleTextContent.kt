/*
 * Renders one string in one of five layouts, chosen once by variant: styled text, padded text with
 * a weight, an avatar, unstyled text, or a card with a key icon, a title, the PIN and a hint. Each
 * branch first checks the changed flags and composer.x(), and bypasses its body when the low two
 * bits equal 2 and x() is true. The card branch emits its column and row by hand, capturing each
 * one's key, locals and modifier before calling composer.V(). The key icon is built once into a
 * shared static field and reused after that.
 */
package app.jalvefen.rider

import B.t0_2
import androidx.compose.ui.layout.MeasurePolicy

import N.M1_2
import N.P1_2
import N.R1_2
import N.z0_2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import common.CommonUi

import j0.Q_2

import n.b1_2

import theme.AppTextStyles

/**
 * Composable content showing [text]; [variant] selects the layout:
 * 0 to 3 a single text or avatar, anything else the trip PIN card.
 */
class SingleTextContent(
    val text: String,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The text is the only input. It is shown as plain text in variants 0, 1 and 3, as the
     * avatar's text in variant 2, and as the PIN in any other variant.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once before branching. The padded modifiers of variant 1 and of the card derive
        // from it, and the card's row uses it unchanged.
        val modifierRoot = c0.m_2.j
        // variant is fixed at construction, so one instance always renders the same layout;
        // negative values also reach the else branch.
        when (variant) {
            0 -> {
                val composer = composerArg as Q.q
                // Callers in this package pass changedArg 0, and 0 and 3 is 0, so for them the
                // text is always drawn.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The cast throws ClassCastException if the value read through composer.k is
                    // anything other than a P1_2.
                    val style: TextStyle = (composer.k(R1_2.a) as P1_2).g
                    M1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                        0, 65534
                    )
                }
            }
            1 -> {
                val composer = composerArg as Q.q
                // The operands are swapped compared with variant 0, and the result is the same.
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Reads a different field of the same typography holder than variant 0 reads.
                    val style: TextStyle = (composer.k(R1_2.a) as P1_2).n
                    val weight: O0.k = O0.k.n
                    // This variant adds two padding values, 12 and 5, around the text and passes a
                    // font weight; variant 0 adds neither.
                    val padded: c0.p_2 = androidx.compose.foundation.layout.b_2.h(modifierRoot, 12f, 5f)
                    M1_2.b(
                        text, padded, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 196656, 0, 65500
                    )
                }
            }
            2 -> {
                val composer = composerArg as Q.q
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // The avatar size is fixed here and cannot be set by the caller.
                    val size = 36f
                    // RiderCardContent passes the rider's display name here, so the avatar is
                    // built from that name.
                    CommonUi.Avatar(text, size, composer, 48, 0)
                }
            }
            3 -> {
                val composer = composerArg as Q.q
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // No text style is passed here, unlike variants 0 and 1, which both read one
                    // from the typography.
                    M1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131070
                    )
                }
            }
            else -> {
                // Covers variant 4, which TripPinContent passes, and every value outside 0 to 3.
                val composer = composerArg as Q.q
                if (((changedArg as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    // Unlike variant 1, the card's padding takes a single value of 20, applied to
                    // modifierRoot.
                    val padded: c0.p_2 = androidx.compose.foundation.layout.b_2.g(modifierRoot, 20f)
                    val centerHorizontally: Alignment.Horizontal = c0.b_2.n
                    // The same spacing is used for both the outer column and the icon row below
                    // it, so changing this value changes both.
                    val spacing = 8f
                    // Combines the shared spacing with the alignment held in centerHorizontally.
                    // The same spacing and the vertical alignment build the row's policy further
                    // down.
                    val columnPolicy: MeasurePolicy = B.t_2.a(B.k.g(spacing), centerHorizontally, composer, 54)
                    // The key and locals are captured before composer.V(). The setters below then
                    // apply policy, locals, key and modifier in that order. The row repeats these
                    // steps with its own values.
                    val columnKey = composer.P
                    val columnLocals: CompositionLocalMap = composer.m()
                    val columnModifier: c0.p_2 = c0.a_2.d(composer, padded)
                    val createNode: A0.j = A0.k.b
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    val setPolicy: A0.i_2 = A0.k.f
                    Q.e_2.B(composer, columnPolicy, setPolicy)
                    val setLocals: A0.i_2 = A0.k.e
                    Q.e_2.B(composer, columnLocals, setLocals)
                    val setKey: A0.i_2 = A0.k.g
                    // The key setter runs when composer.O is true or when G() differs from
                    // columnKey. When O is false and the key is equal, the write is skipped.
                    if (composer.O || composer.G() != columnKey) {
                        b1_2.l(columnKey, composer, columnKey, setKey)
                    }
                    val setModifier: A0.i_2 = A0.k.d
                    Q.e_2.B(composer, columnModifier, setModifier)
                    val centerVertically: Alignment.Vertical = c0.b_2.k
                    val rowPolicy: MeasurePolicy = t0_2.b(B.k.g(spacing), centerVertically, composer, 54)
                    val rowKey = composer.P
                    val rowLocals: CompositionLocalMap = composer.m()
                    // The row takes modifierRoot without the card's padding, because the column
                    // around it already carries that padding.
                    val rowModifier: c0.p_2 = c0.a_2.d(composer, modifierRoot)
                    composer.V()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.e0()
                    }
                    Q.e_2.B(composer, rowPolicy, setPolicy)
                    Q.e_2.B(composer, rowLocals, setLocals)
                    if (composer.O || composer.G() != rowKey) {
                        b1_2.l(rowKey, composer, rowKey, setKey)
                    }
                    Q.e_2.B(composer, rowModifier, setModifier)
                    // The key icon is built only once and kept in d7.d_2.d, and later renders
                    // reuse it. Edits to the path below only show when that cached value is still
                    // null.
                    var keyIcon: ImageVector? = d7.d_2.d
                    // d7.d_2.d is static, so every instance and every PIN card share one icon.
                    if (keyIcon == null) {
                        val iconBuilder = p0.d_2("Rounded.Key", false)
                        val fill = Q_2(j0.t_2.b)
                        val path = C2.f_2(7)
                        path.n(20.59f, 10.0f)
                        path.j(-7.94f)
                        path.e(11.7f, 7.31f, 8.89f, 5.5f, 5.77f, 6.12f)
                        path.f(-2.29f, 0.46f, -4.15f, 2.3f, -4.63f, 4.58f)
                        path.e(0.32f, 14.58f, 3.26f, 18.0f, 7.0f, 18.0f)
                        path.f(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                        path.i(13.0f)
                        path.m(1.29f, 1.29f)
                        path.f(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.l(17.0f, 14.0f)
                        path.m(1.29f, 1.29f)
                        path.f(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f)
                        path.m(2.59f, -2.61f)
                        path.f(0.39f, -0.39f, 0.39f, -1.03f, -0.01f, -1.42f)
                        path.m(-0.99f, -0.97f)
                        path.e(21.1f, 10.1f, 20.85f, 10.0f, 20.59f, 10.0f)
                        path.d()
                        path.n(7.0f, 15.0f)
                        path.f(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                        path.f(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                        path.p(3.0f, 1.35f, 3.0f, 3.0f)
                        path.e(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                        path.d()
                        p0.d_2.a(iconBuilder, path.j, fill)
                        keyIcon = iconBuilder.b()
                        // The field is assigned only after the build finishes, so it holds either
                        // null or a finished icon.
                        d7.d_2.d = keyIcon
                    }
                    z0_2.a(keyIcon, null, null, 0L, composer, 48, 12)
                    val typography: ProvidableCompositionLocal<*> = R1_2.a
                    // The title is emitted right after the icon and before the first
                    // composer.p(true), under the same row setup as the icon.
                    M1_2.b(
                        "Trip PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typography) as P1_2).h, composer, 6, 0, 65534
                    )
                    // This closes the icon and title row, so the PIN and the hint below stack in
                    // the column underneath it instead of beside the icon.
                    composer.p(true)
                    // The PIN uses the app's own pin style rather than a typography entry.
                    val pinStyle: TextStyle = AppTextStyles.pin
                    // text is drawn unchanged, so any formatting such as digit grouping has to
                    // happen before it reaches this class.
                    M1_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, pinStyle, composer,
                        0, 0, 65534
                    )
                    // The hint reads the same typography local as the title but takes a different
                    // field of it.
                    val hintStyle: TextStyle = (composer.k(typography) as P1_2).k
                    // The hint sets the rule for the driver: the PIN starts the trip, so it should
                    // only be told once on the motorcycle.
                    M1_2.b(
                        "Tell the rider this PIN only once you are on the motorcycle. It starts the trip.", null,
                        0L, 0L, null, null, null, 0L, null, U0.i_2(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 6,
                        0, 65022
                    )
                    // This closes the outer column opened for the card.
                    composer.p(true)
                }
            }
        }
        // Every branch returns Unit, including the bypassed ones.
        return Unit
    }
}
