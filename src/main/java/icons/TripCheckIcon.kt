package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the "Did your trip end safely?" card. */
fun tripCheckIcon(): ImageVector = Icons.Rounded.VerifiedUser
