/*
 * A suspend function object that asks ridesRepo for an estimate between two points and stores it
 * on the request state.
 */
package app.map.view

import auth.GeoPoint
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the estimate for the review step. A failed estimate leaves it empty, and review falls
 * back to the straight-line distance.
 */
class RideEstimateJob(
    private val viewModel: RidePlanViewModel,
    private val from: GeoPoint,
    private val to: GeoPoint,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also swallows cancellation, so a cancelled or failed request returns here
        // without touching state.
        val estimate = runCatching { viewModel.ridesRepo.estimateRide(from, to) }.getOrNull() ?: return
        // An estimate that arrives after the passenger left review is dropped.
        viewModel.updateState { if (stage == RideStage.REVIEW) copy(estimate = estimate) else this }
    }
}
