// Joins the cleaned-up name to Compose ui's Modifier.Companion (the empty modifier): instance.
package ui

import androidx.compose.ui.Modifier

class PointSelected private constructor() : Modifier by Modifier {
  companion object {
    @JvmField
    val instance = PointSelected()
  }
}
