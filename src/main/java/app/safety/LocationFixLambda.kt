package app.safety

import app.location.LoadResult
import kotlinx.coroutines.CoroutineScope

// Coroutine body that asks the location source for the current position.
class LocationFixLambda(private val viewModel: TripSafetyViewModel) : suspend (CoroutineScope) -> LoadResult {
    override suspend fun invoke(scope: CoroutineScope): LoadResult {
        // The result is returned as is. The caller applies the timeout and decides how to treat
        // anything that is not Found.
        return viewModel.location.locate()
    }
}
