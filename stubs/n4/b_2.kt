// Stands for the R8-merged holder n4.b_2; here only c = androidx.lifecycle.compose.LifecycleEventEffect,
// called in source form from app/update/UpdateContentKt.kt.
package n4

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

object b_2 {
    @Composable
    fun c(event: Lifecycle.Event, onEvent: () -> Unit) {
        LifecycleEventEffect(event, onEvent = onEvent)
    }
}
