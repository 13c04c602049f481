/*
 * Same-named package functions and properties that accept Compose calls written with an explicit
 * composer, bitmask ints and raw values. They forward those calls to the letter-named adapters
 * with the arguments kept in order. The Color overloads turn a Color into its Long bits and call
 * the Long version. The composition-local getters and scope helpers read the library's internal
 * values on every access. Only DropdownMenuItem runs the real material3 item, through Bridge.run,
 * and it fills nulls with menu defaults. The ComposeUiNode companion is the only place that keeps
 * values, taken once when it is first used.
 */
package app.jalvefen.rider

import B.Conv
import B.Internals
import Q.Bridge
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Shapes
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.semantics.semantics as semanticsOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/*
 * The library calls of this package's compiled-form bodies (RideScreenLambda, ScreenPartLambda) in the
 * form they are written: real composables and Kotlin-internal library members called with an explicit
 * composer. Kotlin can't make such calls to the real ones, so these same-named package members take
 * them and hand on to the adapters in stubs/ (N.M1_2 Text, N.z0_2 Icon, N.S0_2 OutlinedTextField,
 * N.k1_2 TextButton/IconButton, B.t_2/B.t0_2 measure policies, c0.a_2 materializeModifier, A0.k node
 * setters, Y.f_2 rememberComposableLambda). The imported real ones are inapplicable to these calls, so
 * Kotlin resolves the calls here.
 */

/** material3's LocalColorScheme, LocalTypography and LocalShapes (internal in Kotlin). */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = N.Internals.colorScheme()
/**
 * Like LocalColorScheme, this is a getter without a backing field, so every read calls N.Internals
 * again.
 */
val LocalTypography: ProvidableCompositionLocal<Typography> get() = N.Internals.typography()
val LocalShapes: ProvidableCompositionLocal<Shapes> get() = N.Internals.shapes()

/** foundation-layout's ColumnScopeInstance and RowScopeInstance (internal in Kotlin). */
val ColumnScopeInstance: ColumnScope get() = Internals.columnScope()

/**
 * An object rather than a RowScope, so callers reach weight without a row receiver, with the
 * modifier passed first.
 */
object RowScopeInstance {
    // fill has no default here. With true, the child takes its whole share of the row's width.
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = Internals.weight(modifier, weight, fill)
}

/** compose-ui's ComposeUiNode factory and setters (internal in Kotlin), as A0.k holds them. */
@Suppress("UNCHECKED_CAST")
interface ComposeUiNode {
    /**
     * These values are read once, when the companion is first used.
     */
    companion object {
        /**
         * The casts are unchecked because function types are erased. A wrong A0.k value passes
         * here and fails only when the lambda is called.
         */
        val Constructor: () -> ComposeUiNode = A0.k.b as () -> ComposeUiNode
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = A0.k.d as ComposeUiNode.(Modifier) -> Unit
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit =
            A0.k.e as ComposeUiNode.(CompositionLocalMap) -> Unit
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = A0.k.f as ComposeUiNode.(MeasurePolicy) -> Unit
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = A0.k.g as ComposeUiNode.(Int) -> Unit
    }
}

/**
 * Forwards all four arguments to B.t_2.a unchanged and returns the policy it gives back.
 */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
    composer: Composer, changed: Int): MeasurePolicy = B.t_2.a(verticalArrangement, horizontalAlignment, composer, changed)

/**
 * Same as columnMeasurePolicy, with the row's arrangement and alignment, through B.t0_2.b.
 */
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
    composer: Composer, changed: Int): MeasurePolicy = B.t0_2.b(horizontalArrangement, verticalAlignment, composer, changed)

/**
 * The composer comes first, matching the order the callers use.
 */
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = c0.a_2.d(composer, modifier)

/**
 * Only key, block and composer reach Y.f_2.b.
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): Any =
    Y.f_2.b(key, block, composer)

/** Modifier.semantics with the properties block typed as the compiled form casts it. */
@Suppress("UNCHECKED_CAST")
fun Modifier.semantics(mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): Modifier =
    semanticsOf(mergeDescendants, properties as Any as SemanticsPropertyReceiver.() -> Unit)

/**
 * Passes all 21 arguments through in order. onTextLayout is cast to a function type, so null
 * passes but any other non-function value throws ClassCastException. The Color overload below
 * arrives here with color.value.toLong().
 */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = N.M1_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout as kotlin.Function1<*, *>?, style,
    composer, changed, changed1, default)

/** Text with a colour read from the colour scheme. */
fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) = Text(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
    changed, changed1, default)

/**
 * This Long overload is called directly or from the Color one below, which passes
 * tint.value.toLong(). That is the same 64 bits read as signed, so a colour whose top bit is set
 * arrives as a negative Long.
 */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
    changed: Int, default: Int) = N.z0_2.a(imageVector, contentDescription, modifier, tint, composer, changed, default)

/** Icon with a tint read from the colour scheme. */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
    changed: Int, default: Int) = Icon(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, default)

/**
 * The onClick cast changes only the static type, and the same object is handed on. The content
 * goes through untyped.
 */
@Suppress("UNCHECKED_CAST")
fun TextButton(
    onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = N.k1_2.h(onClick as Any as () -> Unit, modifier, enabled, shape, colors, elevation, border, contentPadding,
    interactionSource, content, composer, changed, default)

/**
 * Same forwarding as TextButton, without shape, elevation, border or content padding.
 */
@Suppress("UNCHECKED_CAST")
fun IconButton(
    onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = N.k1_2.f(onClick as Any as () -> Unit, modifier, enabled, colors, interactionSource, content, composer, changed,
    default)

/**
 * All 28 arguments go to N.S0_2.a in declaration order, with the three changed masks ahead of the
 * default mask.
 */
@Suppress("UNCHECKED_CAST")
fun OutlinedTextField(
    value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
    suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
    minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) = N.S0_2.a(value, onValueChange as Any as (String) -> Unit, modifier, enabled, readOnly, textStyle, label,
    placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
    keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, composer,
    changed, changed1, changed2, default)

/**
 * DropdownMenuItem in the shape R8 left: no $default mask, so a null (or false for enabled) stands
 * for the default; the menu's rows are always enabled.
 */
@Suppress("UNCHECKED_CAST")
fun DropdownMenuItem(
    text: Any, onClick: Function0<Unit>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?,
    enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
) {
    val click = onClick as Any as () -> Unit
    // Runs the real item inside Bridge.run with the caller's composer. changed is not handed on.
    Bridge.run(composer) {
        // enabled is passed as true whatever the caller sent. Null colours and padding take
        // MenuDefaults, null icons stay null, and the text is shown through Bridge.content2.
        androidx.compose.material3.DropdownMenuItem(
            { Bridge.content2(text) }, click, Conv.modifier(modifier),
            leadingIcon?.let { Bridge.composable2(it) }, trailingIcon?.let { Bridge.composable2(it) }, true,
            colors ?: MenuDefaults.itemColors(), contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            interactionSource,
        )
    }
}
