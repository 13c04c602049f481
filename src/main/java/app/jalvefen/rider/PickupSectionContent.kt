/*
 * Renders two cards of the booking screen: a pickup card that turns the current LocationStatus
 * into a header plus matching buttons, and a rider card for the booked rider. Both composables are
 * stateless: they only read the values passed in and hand button taps to the callbacks in
 * LocationActions, so the caller owns the status and must recompose with a new one after each
 * action.
 */
package app.jalvefen.rider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pin
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import booking.Rider
import booking.RiderUiState
import identity.MemberIdPhoto
import location.LocationActions
import location.LocationStatus
import location.StatusHeader
import ui.ActionButton
import ui.DetailRow
import ui.RetryIcon
import ui.RiderAvatar
import ui.SectionCard
import ui.SectionDivider
import ui.StatusPill

/**
 * Pickup location card: explains the current location state and offers the
 * matching action.
 */
@Composable
internal fun PickupLocationSection(status: LocationStatus, actions: LocationActions) {
    SectionCard {
        when (status) {
            // Idle and PermissionRequired share one branch, and its button asks for permission
            // through onRequestPermission instead of locating directly.
            LocationStatus.Idle, LocationStatus.PermissionRequired -> {
                StatusHeader(
                    J7.d_2.C(),
                    "Use your current location",
                    "Your location is used once, to set the pickup point. It is not tracked in the background.",
                )
                // The allowLocation tag lets UI tests find this button apart from the Located
                // branch's button, which has the same label but calls onLocate.
                ActionButton(
                    "Use my current location",
                    actions.onRequestPermission,
                    Modifier.testTag("allowLocation"),
                    s0.c_2.Y(),
                )
            }
            // A denied permission still offers the same onRequestPermission callback, now under a
            // shorter label.
            LocationStatus.PermissionDenied -> {
                StatusHeader(
                    n3.e_2.A(),
                    "Location permission is off",
                    "Choose your pickup below, or allow location to set it for you.",
                )
                ActionButton("Allow location", actions.onRequestPermission, icon = s0.c_2.Y())
            }
            // While locating, only a spinner and text are shown, so no action can be started until
            // the status changes.
            LocationStatus.Locating -> Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 3.dp)
                Text("Finding your location\u2026", style = MaterialTheme.typography.bodyLarge)
            }
            // With location services off, the user can open settings or retry through onLocate
            // from the same card.
            LocationStatus.ServicesOff -> {
                StatusHeader(
                    n3.e_2.A(),
                    "Location is switched off",
                    "Turn on location in your phone's settings, or choose your pickup below.",
                )
                ActionButton("Open location settings", actions.onOpenSettings, icon = Icons.Rounded.Settings)
                TextButton(onClick = actions.onLocate) { Text("Try again") }
            }
            // A failed lookup offers only a retry through onLocate.
            LocationStatus.NotFound -> {
                StatusHeader(
                    n3.e_2.A(),
                    "We couldn't find your location",
                    "Move to an open area and try again, or choose your pickup below.",
                )
                ActionButton("Try again", actions.onLocate, icon = RetryIcon)
            }
            is LocationStatus.Located -> {
                // Once Located, the button calls onLocate to set the pickup, not
                // onRequestPermission as in the Idle branch.
                StatusHeader(J7.d_2.C(), "Use your current location", "Set the pickup to where you are now.")
                ActionButton(
                    "Use my current location",
                    actions.onLocate,
                    Modifier.testTag("useCurrentLocation"),
                    s0.c_2.Y(),
                )
            }
        }
    }
}

/**
 * Card with the assigned rider: name, rating (or a "new rider" pill) and the
 * motorcycle details.
 */
@Composable
internal fun RiderSection(rider: Rider, uiState: RiderUiState.Booked) {
    SectionCard {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RiderAvatar(rider.name)
            // weight(1f) makes the text column take the row's width left over after the avatar.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    "Your rider",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(rider.name, style = MaterialTheme.typography.titleLarge)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Riders without a rating get a New rider pill in place of the star and
                    // number; inside this branch the rating is non-null, so Text receives it
                    // directly.
                    if (rider.rating != null) {
                        Icon(
                            l7.b_2.G(),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.tertiary,
                        )
                        Text(rider.rating, style = MaterialTheme.typography.bodyMedium)
                    } else {
                        StatusPill("New rider", BadgeTone.Info, null)
                    }
                }
            }
        }
        SectionDivider()
        // The motorcycle and number plate rows are each shown only when that field is non-null, so
        // a rider with neither shows just the divider under the header.
        rider.motorcycle?.let { DetailRow(d7.l_2.w(), "Motorcycle", it) }
        // The plate row gets a trailing verified icon only outside demo sessions; for demo
        // sessions trailing is null.
        rider.bikeNumberPlate?.let { plate ->
            DetailRow(
                Icons.Rounded.Pin,
                "Number plate",
                plate,
                // Demo sessions show the plate without the trailing mark.
                trailing = if (uiState.session.isDemo) null else {
                    { Icon(Icons.Rounded.Verified, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
                },
            )
        }
        // The member ID photo appears only in non-demo sessions, and only when a photo URL is
        // present.
        if (!uiState.session.isDemo) uiState.memberIdPhotoUrl?.let { idUrl -> MemberIdPhoto(idUrl) }
    }
}
