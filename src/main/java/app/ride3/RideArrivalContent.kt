/*
 * Lays out a ride arrival card as one padded row, with an icon on the left and a text column that
 * fills the remaining width. The arriving flag picks both the icon and the headline wording, and
 * etaSeconds drives the headline and the countdown below it. hasDistance decides whether the rider
 * distance held in state is shown.
 */
package app.ride3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.NearMe
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import format.formatDistance
import ui.util.UiHelpers

/**
 * Icon, headline, countdown and, when enabled and known, the rider's distance.
 */
@Composable
internal fun RideArrivalContent(
    arriving: Boolean,
    etaSeconds: Int,
    state: RideUiState,
    hasDistance: Boolean,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services treat it as decorative
        // and the headline text carries the meaning.
        Icon(
            imageVector = if (arriving) n4.b_2.C() else Icons.Rounded.NearMe,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimaryContainer,
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = when {
                    // Branch order matters because the under-a-minute checks come first. So 45
                    // seconds while arriving gives the destination text, 45 seconds otherwise
                    // gives the rider text, and 300 seconds while arriving falls to the third
                    // branch.
                    etaSeconds < 60 && arriving -> "Almost at your destination"
                    etaSeconds < 60 -> "Your rider is almost here"
                    arriving -> "Arriving at your destination in about"
                    else -> "Your rider arrives in about"
                },
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.labelLarge,
            )
            UiHelpers.EtaText(
                etaSeconds,
                null,
                null,
                MaterialTheme.typography.headlineMedium,
            )

            // Distance line: hidden when there is no distance or it is not enabled.
            val direct = state.riderDistanceM?.takeIf { hasDistance }
            if (direct != null) {
                Text(
                    text = "${formatDistance(direct)} away",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
