// R8 name of a kotlinx.coroutines completion, for the library copy in app/actions/ActionDispatcher
// only (compile-only): l = complete exceptionally with the cause.
package D6

import kotlinx.coroutines.CompletableDeferred

class v0_2 {
  private val result = CompletableDeferred<Unit>()

  fun l(cause: Throwable) {
    result.completeExceptionally(cause)
  }
}
