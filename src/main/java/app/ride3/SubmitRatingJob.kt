/*
 * A suspend function object that submits one rating's stars, tags and comment for a ride, then
 * updates the post-trip state through update. On success, rated is set and both error and
 * submittingRating are cleared. On failure, submittingRating is cleared and the user message is
 * stored. The values sent come from the PostTripState captured at construction, so any later edits
 * are not included.
 */
package app.ride3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ui.util.UiHelpers

/**
 * Sends the rating held in [rating]. A sent rating is final; a failed one keeps the form as it was
 * with the error.
 */
class SubmitRatingJob(
    private val viewModel: TripViewModel,
    private val rideId: String,
    private val rating: PostTripState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.remote.submitRating(rideId, rating.stars, rating.tags, rating.comment) }
            .onSuccess {
                viewModel.state.update { it.copy(postTrip = it.postTrip.copy(submittingRating = false, rated = true, error = null)) }
            }
            .onFailure { e ->
                viewModel.state.update { it.copy(postTrip = it.postTrip.copy(submittingRating = false, error = UiHelpers.getUserMessage(e))) }
            }
    }
}
