// Compose animation springs under the cleaned-up names of the SwitchFunction1 copy: SpringDefaults
// .threshold = IntOffset.VisibilityThreshold; SpringSpecs.create(stiffness, mask, threshold) =
// spring(stiffness, visibilityThreshold), mask bit 1 leaving the damping ratio at its default.
package springs

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

object SpringDefaults {
  val threshold = IntOffset.VisibilityThreshold
}

object SpringSpecs {
  /**
   * The mask is ignored: damping is always DampingRatioNoBouncy, spring's own default.
   */
  fun create(stiffness: Float, mask: Int, threshold: IntOffset): SpringSpec<IntOffset> =
    spring(Spring.DampingRatioNoBouncy, stiffness, threshold)
}
