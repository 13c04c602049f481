/*
 * Runs one place search for the request screen and writes the outcome into the view model's state.
 * A typed query waits briefly first, so a caller that cancels and restarts the loader on each
 * keystroke sends only the query the typing settles on. On failure placeSearch keeps its earlier
 * query and results and only gains the error message.
 */
package app.map.view

import app.map.view.PlaceSearchState
import app.model.PlaceSuggestion
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import ui.util.UiHelpers

internal class PlaceSearchLoader(
    private val forceRefresh: Boolean,
    private val query: String,
    private val viewModel: RidePlanViewModel,
) {
    /**
     * A blank query or forceRefresh skips the wait, so clearing the field or retrying searches at
     * once; a blank query is still sent to searchPlaces.
     */
    suspend fun load() {
        // Debounce typed queries unless a refresh was forced
        if (!forceRefresh && !query.isBlank()) {
            // Waits 300 ms. If this coroutine is cancelled during the wait, no search is made.
            delay(300L)
        }

        // The pickup is read once, before the request, and passed as search context. It is null
        // when no pickup is set.
        val contextPickupPoint = viewModel.stateFlow.value.pickupState?.getSpec()
        // runCatching also catches the CancellationException a cancelled coroutine throws, which
        // is why onFailure has to rethrow it.
        runCatching {
            viewModel.placesRepo.searchPlaces(query, contextPickupPoint)
        }
            .onSuccess { results ->
                viewModel.updateState {
                    // The whole PlaceSearchState is rebuilt here, so every field not named takes
                    // its default rather than its earlier value.
                    copy(
                        placeSearch = PlaceSearchState(
                            query = query,
                            results = results,
                            fallbackLoading = false,
                            loaded = true,
                        ),
                    )
                }
                // This second update clears fallback results left over from an earlier failed
                // search.
                viewModel.updateState {
                    copy(
                        placeSearch = placeSearch.copy(
                            fallbackResults = emptyList(),
                            fallbackLoading = false,
                        ),
                    )
                }
            }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation was rethrown above, so a cancelled search writes no state. With an
                // empty fallback, loaded is false and error holds the user message.
                val fallback = emptyList<PlaceSuggestion>()
                viewModel.updateState {
                    copy(
                        placeSearch = placeSearch.copy(
                            fallbackResults = fallback,
                            fallbackLoading = false,
                            loaded = fallback.isNotEmpty(),
                            error = if (fallback.isEmpty()) UiHelpers.getUserMessage(throwable) else null,
                        ),
                    )
                }
            }
    }
}
