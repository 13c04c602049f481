// Compose animation's `enter togetherWith exit` under the cleaned-up name (SwitchFunction1 copy).
package content

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

object ContentTransforms {
  fun combine(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
