package app.safety

import app.location.LocationLookup
import kotlinx.coroutines.CoroutineScope

// Coroutine body that asks the location source for the current position.
class LocationFixLambda(private val viewModel: TripSafetyViewModel) : suspend (CoroutineScope) -> LocationLookup {
    override suspend fun invoke(scope: CoroutineScope): LocationLookup {
        // The result is returned as is. The caller applies the timeout and decides how to treat
        // anything that is not Found.
        return viewModel.location.locate()
    }
}
