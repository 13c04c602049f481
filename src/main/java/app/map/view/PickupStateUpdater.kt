/*
 * Asks the location source for a fix and maps each outcome to view model state. Only a found
 * location touches pickup: it resets, writes a CurrentLocation pickup and accuracy, then resolves
 * the pickup target. Permission, provider and no-fix outcomes change only locationState.
 */
package app.map.view

import app.location.ProvidersOff
import app.location.NoFix
import app.location.LocationFound
import app.location.NoLocationPermission
import app.map.view.RideMode

internal class PickupStateUpdater(
    private val viewModel: RidePlanViewModel,
) {
    suspend fun step() {
        when (val result = viewModel.locationSource.locate()) {
            is LocationFound -> {
                // reset runs before the new pickup is written, so the CurrentLocation set below
                // comes after whatever reset does.
                viewModel.reset()
                viewModel.updateState {
                    // near starts as null; the accuracy value is stored both on the pickup and in
                    // LocatedState.
                    copy(
                        pickupState = CurrentLocation(
                            point = result.point,
                            accuracyM = result.accuracyM,
                            near = null,
                        ),
                        locationState = LocatedState(result.accuracyM),
                    )
                }
                // Runs only after the state update, with the new pickup already stored.
                viewModel.resolveTarget(RideMode.PICKUP)
            }
            // The three failure cases leave any existing pickup state as it was.
            NoLocationPermission -> viewModel.updateState {
                copy(
                    locationState = LocationDenied,
                )
            }
            ProvidersOff -> viewModel.updateState {
                copy(
                    locationState = LocationServicesOff,
                )
            }
            NoFix -> viewModel.updateState {
                copy(
                    locationState = NoLocationFix,
                )
            }
        }
    }
}
