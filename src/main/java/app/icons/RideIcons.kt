package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.TwoWheeler
import androidx.compose.ui.graphics.vector.ImageVector

/** "View your ride": the motorcycle. */
fun viewRideIcon(): ImageVector = Icons.Rounded.TwoWheeler
