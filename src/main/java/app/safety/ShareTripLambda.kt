package app.safety

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that opens the system share sheet for a freshly created trip link.
class ShareTripLambda(
    private val stateHolder: MutableState<TripSafetyState>,
    private val context: Context,
    private val viewModel: TripSafetyViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The link is read from the Compose-side holder, but it is cleared in the view model's
        // flow.
        val url = stateHolder.value.shareUrl
        // Nothing happens when no link has been produced yet.
        if (url != null) {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Follow my Velora trip live: $url")

            // createChooser shows the app picker every time instead of a default target.
            context.startActivity(Intent.createChooser(intent, "Share your trip"))

            // The link has been handed to the share sheet; clear it so it is not shared again
            var oldState: TripSafetyState
            var newState: TripSafetyState
            // Only shareUrl is cleared. Fields changed concurrently survive because the loop
            // retries.
            do {
                oldState = viewModel.mutableState.value
                newState = oldState.copy(
                    shareUrl = null
                )
            } while (!viewModel.mutableState.compareAndSet(oldState, newState))
        }
    }
}
