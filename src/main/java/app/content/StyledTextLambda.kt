/*
 * Draws an AnimatedContent target as Text in one fixed style, for use as AnimatedContent's content
 * lambda.
 */
package app.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.ui.text.TextStyle

/** AnimatedContent content that shows its target text in [textStyle] ([kind] 2 is the only one). */
class StyledTextLambda(val textStyle: TextStyle, val kind: Int) : (AnimatedContentScope, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: AnimatedContentScope, text: Any?, composer: Any?, changed: Any?): Any? {
        // The target must be a String and the composer a Q.q, or the casts throw
        // ClassCastException.
        N.M1_2.b(
            text as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, textStyle, composer as Q.q, 0, 0, 65534,
        )
        return Unit
    }
}
