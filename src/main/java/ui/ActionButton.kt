/*
 * Thin wrappers that give card code local names for shared pieces: ActionButton forwards to
 * a_2.PrimaryButton, RetryIcon is the rounded refresh icon, and SectionCard delegates to
 * app.ui.cards.SectionCard.
 */
package ui

import a.a_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** A card's main action: the app's primary button. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    // The arguments are passed by position, so their order must match a_2.PrimaryButton's
    // parameters.
    a_2.PrimaryButton(text, onClick, modifier, icon)
}

/** The icon of a "Try again" action. */
val RetryIcon: ImageVector get() = Icons.Rounded.Refresh

/** A card of the request and ride screens: the app.ui.cards one. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    app.ui.cards.SectionCard(content = content)
}
