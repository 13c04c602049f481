// Stands for androidx.compose.animation.SingleValueAnimationKt (v.S_2): a = animateColorAsState (the color as
// its packed Long). The compiled-form code reads the state's value as the boxed color j0.t_2, so the real
// State<Color> is seen through a state that boxes each value so.
package v

import Q.Bridge
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object S_2 {
    @JvmStatic
    fun a(color: Long, animationSpec: AnimationSpec<Color>, label: String, composer: Composer, changed: Int): State<j0.t_2> {
        val real = Bridge.call(composer) { animateColorAsState(Color(color.toULong()), animationSpec, label) }
        return object : State<j0.t_2> {
            override val value: j0.t_2 get() = j0.t_2(real.value.value.toLong())
        }
    }
}
