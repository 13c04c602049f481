// R8 name of kotlinx.coroutines' BuildersKt: n = launch$default (mask bit 1 drops the context, bit 2
// the start). Hands on to the real launch.
package D6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object M_2 {
  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun n(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
    scope.launch(
      if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context,
      if ((mask and 2) != 0 || start == null) CoroutineStart.DEFAULT else start,
      block as suspend CoroutineScope.() -> Unit,
    )
}
