// The composed factory of Compose foundation's clickable(interactionSource = null, indication, ...)
// for the copy in c_2.java: remembers an interaction source and hands on to the real clickable.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class b_2(
  private val indication: Indication?,
  private val enabled: Boolean,
  private val onClickLabel: String?,
  private val role: Any?,
  private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
    composer.startReplaceGroup(-1525724089)
    var source = composer.rememberedValue()
    if (source === Composer.Empty) {
      source = MutableInteractionSource()
      composer.updateRememberedValue(source)
    }
    composer.endReplaceGroup()
    return Modifier.clickable(source as MutableInteractionSource, indication, enabled, onClickLabel, role as Role?, onClick)
  }
}
