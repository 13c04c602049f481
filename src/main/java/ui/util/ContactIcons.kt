package ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of adding an emergency contact. */
fun addContactIcon(): ImageVector = Icons.Rounded.PersonAdd
