// R8 name of kotlinx.coroutines' ExecutorCoroutineDispatcherImpl (Executor.asCoroutineDispatcher()):
// runs each block on the executor.
package D6

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class k0_2(val executor: Executor) : CoroutineDispatcher() {
  /**
   * RejectedExecutionException propagates here; the real dispatcher cancels the job instead.
   */
  override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}
