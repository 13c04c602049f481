/*
 * Four function objects, one per UiHelpers composable, each storing that composable's arguments
 * and its changed value. invoke casts the first argument to Q.q and calls the composable with the
 * stored arguments and Q.e_2.F(changed or 1), ignoring its own second argument. With changed equal
 * to 6, the value passed is F(7), and a changed of 7 stays 7.
 */
package app.rider

import androidx.compose.ui.text.TextStyle
import ui.util.UiHelpers

// Restart lambdas of the UiHelpers composables: each runs its composable again with the composer it
// is given and the caller's flags marked as forced.

class AlphaIndicatorRestart(
    val modifier: c0.p_2,
    val color: Long,
    val description: String,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // A composer of another type fails the cast before the composable runs, and the result is
        // always Unit whatever the composable does.
        UiHelpers.AnimatedAlphaIndicator(modifier, color, description, composer as Q.q, Q.e_2.F(changed or 1))
        return Unit
    }
}

class EtaTextRestart(
    val etaSeconds: Int?,
    val modifier: c0.p_2,
    val unknownEta: String,
    val textStyle: TextStyle,
    val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiHelpers.showEtaText(etaSeconds, modifier, unknownEta, textStyle, composer as Q.q, Q.e_2.F(changed or 1))
        return Unit
    }
}

// [flag] tells the early return (1, animations off) from the full path (0); both restart the same way.
class RadarPulseRestart(
    val modifier: c0.p_2,
    val color: Long,
    val strokePx: Int,
    val changed: Int,
    val flag: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiHelpers.radarPulse(modifier, color, strokePx, composer as Q.q, Q.e_2.F(changed or 1))
        return Unit
    }
}

class StepIndicatorRestart(
    val steps: List<String>,
    val current: Int,
    val modifier: c0.p_2,
    val changed: Int,
    val flag: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // steps and current are passed on as given, and nothing here checks that current lies
        // within steps.
        UiHelpers.stepIndicator(steps, current, modifier, composer as Q.q, Q.e_2.F(changed or 1))
        return Unit
    }
}
