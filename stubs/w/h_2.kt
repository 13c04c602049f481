// Stands for androidx.compose.animation.core.AnimateAsStateKt (w.h_2): a = the default spring animation,
// b = animateValueAsState (what animateFloatAsState inlines to). Hands on to the real animation-core.
package w

import Q.Bridge
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object h_2 {
    @JvmField val a: SpringSpec<Float> = spring()

    /**
     * default is ignored, so every argument is used as passed, placeholders included.
     */
    @JvmStatic
    fun <T, V : AnimationVector> b(
        targetValue: T, typeConverter: TwoWayConverter<T, V>, animationSpec: AnimationSpec<T>, visibilityThreshold: T?,
        label: String, finishedListener: ((T) -> Unit)?, composer: Composer, changed: Int, default: Int,
    ): State<T> = Bridge.call(composer) {
        animateValueAsState(targetValue, typeConverter, animationSpec, visibilityThreshold, label, finishedListener)
    }
}
