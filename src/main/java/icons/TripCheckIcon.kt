package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VerifiedUser
import androidx.compose.ui.graphics.vector.ImageVector

/** "Did your trip end safely?": the shield with a tick. */
fun tripCheckIcon(): ImageVector = Icons.Rounded.VerifiedUser
