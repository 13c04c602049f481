/*
 * A suspend function object whose invoke ignores the scope it is given and calls loadRide for the
 * one ride id it was built with.
 */
package app.ride3

import kotlinx.coroutines.CoroutineScope

/** Reloads the ride: a RATED ride marks its rating as done. */
class LoadRatingJob(
    private val viewModel: TripViewModel,
    private val rideId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRide(rideId)
    }
}
