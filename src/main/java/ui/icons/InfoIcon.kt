package ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon beside explanations. */
fun infoIcon(): ImageVector = Icons.Rounded.Info
