/*
 * Holds fixed composable lambdas that fill slots in home-screen buttons and cards. Each is a field
 * on a single object, so the same lambda instance is reused on every composition, and @JvmField
 * exposes it to Java as a plain static field. REQUEST_RIDE_BUTTON and SAFETY_SECTION lay out a Row
 * with a leading icon, weighted text and a trailing icon. Every icon here passes a null content
 * description.
 */
package app.ride2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.IconBadge

object HomeContentLambdas {
    @JvmField
    val EMERGENCY_CONTACTS: @Composable () -> Unit = {
        Text("Emergency contacts")
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it
     * and rely on the neighbouring text.
     */
    @JvmField
    val CONTACTS_ICON: @Composable () -> Unit = {
        Icon(imageVector = J7.d_2.B(), contentDescription = null)
    }

    @JvmField
    val SIGN_OUT_BUTTON: @Composable () -> Unit = {
        Text("Sign out")
    }

    @JvmField
    val BACK_ICON: @Composable () -> Unit = {
        Icon(imageVector = l3.a_2.s(), contentDescription = null)
    }

    @JvmField
    val REQUEST_RIDE_BUTTON: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = l7.b_2.F(), contentDescription = null)
            // weight(1f) gives the label all the width left after the two icons, which pushes the
            // trailing icon to the end of the row.
            Text(
                "Where to? Request a ride",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium
            )
            Icon(imageVector = d7.d_2.q(), contentDescription = null)
        }
    }

    @JvmField
    val SAFETY_SECTION: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconBadge(J7.d_2.D())
            // The weighted column fills the space between the badge and the arrow, so long text
            // wraps instead of pushing the arrow off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text("Your safety", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Add emergency contacts. During a ride you can send an SOS or share your trip.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // The AutoMirrored arrow flips in right-to-left layouts, so it still points forward.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
