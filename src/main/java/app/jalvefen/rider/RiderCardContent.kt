/*
 * Lays out the rider card and the trip PIN card. The rider card puts the avatar beside a text
 * column whose last row shows the rating or a notice. Optional motorcycle, plate and phone rows
 * follow that top row. Both cards reuse SingleTextContent and pick its layout by variant.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.model.Ride
import app.model.RiderCard
import app.ride.RiderPhoneRow
import app.ui.common.InfoRow

/**
 * The rider card's content: avatar, name and rating (or "New rider"), the motorcycle and its number
 * plate when known, and the rider's phone with the call button ([RiderPhoneRow]) when the ride has
 * one.
 */
@Composable
fun RiderCardContent(rider: RiderCard, ride: Ride) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Variant 2 is the avatar. With changed 0, the low two bits are 0 rather than 2, so
        // SingleTextContent never takes its bypass branch here.
        SingleTextContent(rider.displayName, 2).invoke(Q.q.wrap(currentComposer), 0)
        // weight(1f) gives the text column the width left over after the avatar.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Your rider", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            Text(rider.displayName, Modifier.testTag("riderName"), style = MaterialTheme.typography.titleLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Copying the rating into a local lets the null check smart-cast it, which a
                // property read may not allow.
                val rating = rider.rating
                if (rating != null) {
                    Icon(l7.b_2.G(), contentDescription = null, modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.tertiary)
                    Text(rating, style = MaterialTheme.typography.bodyMedium)
                } else {
                    a.a_2.StatusNotice("New rider", StatusLevel.Neutral)
                }
            }
        }
    }
    // Each of these rows appears only when its value is non-null, and it is placed after the top
    // Row rather than inside it.
    rider.vehicleDescription?.let { InfoRow(d7.l_2.w(), "Motorcycle", it) }
    rider.registrationNumber?.let { InfoRow(Icons.Rounded.Pin, "Number plate", it, Modifier.testTag("numberPlate")) }
    ride.riderPhone?.let { RiderPhoneRow(it) }
}

/** The trip PIN card (the PIN layout of [SingleTextContent]). */
@Composable
fun TripPinContent(pin: String) {
    // Variant 4 falls to the else branch of SingleTextContent, as any value outside 0 to 3 would.
    SingleTextContent(pin, 4).invoke(Q.q.wrap(currentComposer), 0)
}
