// Stands for CompositionImpl (Q.v_2) as built for a map: (parent, applier); n(content) = setContent,
// a() = dispose. It holds the real Composition that Composition(applier, parent) builds.
package Q

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext

class v_2(parent: CompositionContext, applier: Applier<*>) {
    @JvmField val real: Composition = Composition(applier, parent)

    fun n(content: Any) = real.setContent(Bridge.composable2(content))

    fun a() = real.dispose()
}
