/*
 * Adapts the pin placement content to a function of composer and changed flags; each call either
 * skips the group or renders PinPlacementContent with the same callback and state holders.
 */
package app.jalvefen.rider

import Q.Bridge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The map picker's bottom content as a compiled-form content lambda (composer, $changed). Kind 1 is the
 * pin placement: "Use this spot" hands the centre picked so far to [onPicked], disabled while [picking].
 */
class PinPlacementContentLambda(
    val onPicked: Function1<*, *>,
    val picking: MutableState<Boolean>,
    val selected: MutableState<*>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast is not checked for the argument type, so a callback that expects another
            // type fails only when it is called.
            Bridge.run(composer) { PinPlacementContent(onPicked as (Any?) -> Unit, picking, selected) }
        }
        return Unit
    }
}
