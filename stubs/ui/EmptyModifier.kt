// Compose ui's Modifier.Companion, the empty modifier, as a class of its own: instance.
package ui

import androidx.compose.ui.Modifier

class EmptyModifier private constructor() : Modifier by Modifier {
  companion object {
    @JvmField
    val instance = EmptyModifier()
  }
}
