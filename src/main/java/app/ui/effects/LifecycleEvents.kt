/*
 * Registers a lifecycle observer for as long as the calling composable stays in composition and
 * forwards each event to the latest onEvent.
 */
package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Hands the lifecycle events of [lifecycleOwner] (the screen's own owner when null) to [onEvent]
 * while the screen of [key] is shown.
 */
@Composable
fun LifecycleEvents(key: Any?, lifecycleOwner: LifecycleOwner?, onEvent: (Lifecycle.Event) -> Unit) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    // Wrapping onEvent lets the observer call the newest lambda without being re-registered when
    // the caller passes a new one.
    val handler = rememberUpdatedState(onEvent)
    // A new key or owner disposes the old observer and adds a fresh one.
    DisposableEffect(key, owner) {
        val observer = LifecycleEventObserver { _, event -> handler.value(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
