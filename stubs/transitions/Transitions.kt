// Compose animation's enter/exit transition pieces under the cleaned-up names of the SwitchFunction1
// copy (the library's TransitionData, Slide and EnterTransitionImpl are internal): a TransitionData
// holding a slide becomes the real slideIn / slideOut, and plus adds the other transition.
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class SlideSpec(val slideOffset: (IntSize) -> IntOffset, val animationSpec: FiniteAnimationSpec<IntOffset>)

class TransitionData(
  val fade: Any?,
  val slide: SlideSpec?,
  val changeSize: Any?,
  val scale: Any?,
  val hold: Boolean,
  val effects: Any?,
  val mask: Int,
)

class EnterAnimation(private val data: TransitionData) {
  /**
   * Only data.slide is used: fade, changeSize, scale, hold and effects are dropped, unlike the
   * library's plus, which merges every part.
   */
  operator fun plus(other: EnterTransition): EnterTransition {
    val slide = data.slide ?: return other
    return slideIn(slide.animationSpec, slide.slideOffset) + other
  }
}

/**
 * As in EnterAnimation, everything but the slide is dropped.
 */
class ExitAnimation(private val data: TransitionData) {
  operator fun plus(other: ExitTransition): ExitTransition {
    val slide = data.slide ?: return other
    return slideOut(slide.animationSpec, slide.slideOffset) + other
  }
}

object TransitionFactory {
  val converter = IntOffset.VectorConverter

  /** fadeIn() with its defaults (mask 3). */
  fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = if (spec == null) fadeIn() else fadeIn(spec)

  /** fadeOut() with its defaults (mask 3). */
  fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) fadeOut() else fadeOut(spec)
}
