// Joins the copy's ClickableElement (androidx/compose/foundation/c_2.java) to Compose foundation's
// clickable modifier (the real ClickableElement is internal). The role comes boxed, as Java holds it.
package foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ClickableElement(
  interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
  indication: androidx.compose.foundation.IndicationNodeFactory?,
  enabled: Boolean,
  onClickLabel: String?,
  role: Any?,
  onClick: () -> Unit,
) : Modifier by Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role as Role?, onClick)
