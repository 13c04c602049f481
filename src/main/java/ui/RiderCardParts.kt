/*
 * Small parts of rider cards. DetailRow, SectionDivider and StatusPill delegate to the app's info
 * row, ListDivider and a_2.StatusNotice; only RiderAvatar draws its own layout.
 */
package ui

import a.a_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.BadgeTone
import app.ui.ListDivider

/** A labelled detail of a card: the app.ui.cards info row. */
@Composable
fun DetailRow(icon: ImageVector, label: String, value: String, trailing: (@Composable () -> Unit)? = null) {
    app.ui.cards.InfoRow(icon, label, value, trailing = trailing)
}

/** The line between the parts of a card. */
@Composable
fun SectionDivider() {
    ListDivider()
}

/** A round badge with the first letter of [name]. */
@Composable
fun RiderAvatar(name: String) {
    Surface(Modifier.size(56.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
        Box(contentAlignment = Alignment.Center) {
            // Trimming first keeps leading spaces from giving a blank badge, so " ana" shows A. An
            // empty or blank name leaves an empty string, and the circle shows no letter.
            Text(name.trim().take(1).uppercase(), style = MaterialTheme.typography.titleLarge)
        }
    }
}

/** A small tinted label: the app's status notice in the badge's tone. */
@Composable
fun StatusPill(text: String, tone: BadgeTone, modifier: Modifier?) {
    // A null modifier falls back to the empty Modifier, and the badge's tone is passed on as
    // tone.level.
    a_2.StatusNotice(text, tone.level, modifier ?: Modifier)
}
