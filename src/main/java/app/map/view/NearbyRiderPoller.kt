/*
 * Keeps the nearby rider count on the request state fresh: an endless loop in the caller's scope
 * reads the current state, asks ridesRepo for riders near the pickup, writes the count back with
 * updateState, then sleeps, until its scope is cancelled.
 */
package app.map.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.map.view.RideStage

internal class NearbyRiderPoller(
    private val viewModel: RidePlanViewModel,
) {
    suspend fun CoroutineScope.step() {
        // Polls every 30 seconds while a pickup point is set in the pickup stage
        while (isActive) {
            // State is read afresh on each round, so a pickup set or cleared is noticed on the
            // next pass.
            val current = viewModel.stateFlow.value
            val pickup = current.pickupState?.getSpec()
            // Outside the pickup stage or without a pickup, the loop still waits and checks again.
            if (current.stage == RideStage.PICKUP && pickup != null) {
                // A failed count keeps the previous nearbyRiderCount.
                runCatching { viewModel.ridesRepo.getNearbyRiderCount(pickup) }
                    .getOrNull()
                    ?.let { riderCount ->
                        viewModel.updateState {
                            copy(nearbyRiderCount = riderCount)
                        }
                    }
            }
            // delay suspends, so cancelling the scope also ends the loop here.
            delay(30_000L)
        }
    }
}
