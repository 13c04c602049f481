package app.ui

import android.os.Looper
import androidx.compose.runtime.CompositionContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the map view delivers its map, then hosts [content] in a composition
 * bound to that map until the coroutine is cancelled.
 */
class MapReadyCoroutine(
    val mapView: w3.b_2,
    val config: V4.C_2,
    val parentComposition: CompositionContext,
    val controller: V4.j0_2,
    val content: Function2<Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = suspendCoroutine<w3.a_2> { continuation ->
            val callback = V4.x_2(continuation)
            // Off the main thread this throws IllegalStateException before any callback is
            // registered, so the coroutine fails at once.
            check(Looper.getMainLooper() == Looper.myLooper()) {
                "getMapAsync() must be called on the main thread"
            }
            val lifecycleHelper = mapView.j
            val delegate = lifecycleHelper.b as q2.j?
            if (delegate != null) {
                delegate.g(callback)
            } else {
                // Delivered once the delegate has been created
                lifecycleHelper.a.add(callback)
            }
        }
        // The applier and the composition are created only after the map arrives.
        val applier = V4.A_2(map, mapView, config)
        val composition = Q.v_2(parentComposition, applier)
        try {
            composition.n(Y.a_2(704030801, ScreenContentLambda(0, controller, content), true))
            D6.U_2.a()
        } finally {
            // This runs however the try block ends, including cancellation.
            composition.a()
        }
    }
}
