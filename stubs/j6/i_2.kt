// Stands for androidx.compose.animation.AnimatedContentKt (j6.i_2): a = AnimatedContent(targetState, modifier,
// transitionSpec, contentAlignment, label, contentKey, content) with its $default mask. The content gets
// (AnimatedContentScope, target) and the composer wrapped.
package j6

import Q.Bridge
import Q.Internals
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object i_2 {
    /**
     * The changed flags are never read here, while the compiled library function uses them to skip
     * recomposition when its arguments are unchanged.
     */
    @JvmStatic
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?,
        label: String?, contentKey: Function1<*, *>?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val align = if (default and 8 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment
        val lbl = if (default and 16 != 0 || label == null) "AnimatedContent" else label
        val key: (Any?) -> Any? =
            if (default and 32 != 0 || contentKey == null) { target -> target } else { target -> Internals.invoke1(contentKey, target) }
        if (default and 4 != 0 || transitionSpec == null) {
            Bridge.run(composer) {
                AnimatedContent(targetState, m, contentAlignment = align, label = lbl, contentKey = key) { target ->
                    Bridge.content4(content, this, target)
                }
            }
        } else {
            val spec: AnimatedContentTransitionScope<Any?>.() -> ContentTransform =
                { Internals.invoke1(transitionSpec, this) as ContentTransform }
            Bridge.run(composer) {
                AnimatedContent(targetState, m, spec, align, lbl, key) { target -> Bridge.content4(content, this, target) }
            }
        }
    }
}
