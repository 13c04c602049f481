/*
 * Maps the request flow's location states onto the pickup card's own statuses, one to one, and
 * bundles the card's three callbacks in LocationActions. of never produces PermissionRequired, so
 * that status has to be set by other code.
 */
package location

import app.map.view.NoLocationFix
import app.map.view.LocationServicesOff
import app.map.view.Found
import app.map.view.LocationDenied
import app.map.view.LocationState

/** Where using the device's location stands, as the pickup card shows it. */
sealed interface LocationStatus {
    /**
     * Nothing has been asked yet; of maps the flow's Idle here.
     */
    object Idle : LocationStatus

    /** Location permission is needed before locating. */
    object PermissionRequired : LocationStatus

    object PermissionDenied : LocationStatus

    object Locating : LocationStatus

    /** Every location provider is switched off. */
    object ServicesOff : LocationStatus

    /** No fix came in time. */
    object NotFound : LocationStatus

    /**
     * accuracyM is nullable and is passed through unchanged from Found.
     */
    data class Located(val accuracyM: Float?) : LocationStatus

    companion object {
        /** The request flow's [LocationState] under this card's names. */
        fun of(state: LocationState): LocationStatus = when (state) {
            // Idle and Locating are fully qualified because the card's own objects have the same
            // names.
            app.map.view.Idle -> LocationStatus.Idle
            app.map.view.Locating -> LocationStatus.Locating
            LocationDenied -> PermissionDenied
            LocationServicesOff -> ServicesOff
            NoLocationFix -> NotFound
            is Found -> Located(state.accuracyM)
        }
    }
}

/** The pickup card's actions: ask for the permission, open the location settings, locate. */
data class LocationActions(
    val onRequestPermission: () -> Unit,
    val onOpenSettings: () -> Unit,
    val onLocate: () -> Unit,
)
