// The composed factory of Compose foundation's clickable(enabled, onClickLabel, role, onClick), for
// the copy in androidx/compose/foundation/c_2.java: hands on to the real clickable.
package indication

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ClickableFactory(
  private val enabled: Boolean,
  private val onClickLabel: String?,
  private val role: Any?,
  private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
    Modifier.clickable(enabled, onClickLabel, role as Role?, onClick)
}
