package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The sign-out icon: the one the account menu's "Sign out" row shows. */
val signOutIcon: ImageVector get() = l3.a_2.s()
