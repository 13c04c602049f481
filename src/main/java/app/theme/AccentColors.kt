/*
 * Two fixed ARGB colors for the brand banner's call to action.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The call to action on the brand banner: amber, with dark text on it. */
val AccentColor = Color(0xFFF59E0B)
val OnAccentColor = Color(0xFF1C1917)
