package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import icons.signOutIcon

/** Content of the sign-out text button: an icon followed by its label. */
internal val SignOutButtonContent: @Composable RowScope.() -> Unit = {
    Icon(signOutIcon, contentDescription = null)
    Text("  Sign out")
}
