// R8-merged composed factory; id 3 is Compose foundation's indication(interactionSource, indication)
// for an indication that is not node-based: hands on to the real indication modifier.
package factories

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class IndicationFactory(
  val id: Int,
  private val indication: Indication,
  private val interactionSource: InteractionSource,
) : (Modifier, Composer, Int) -> Modifier {
  override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
    Modifier.indication(interactionSource, indication)
}
