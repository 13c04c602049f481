// No library class: the one helper every composable adapter (bridge) uses. `run` invokes a plugin-compiled
// @Composable lambda on the real composer with $changed = 0; the content helpers invoke project content
// (Y.a_2, real ComposableLambdas or compiled-form FunctionN blocks) from inside real Compose, wrapping the
// composer on the way in.
package Q

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object Bridge {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(q.unwrap(composer), 0)
    }

    /** content without receiver: (composer, changed) */
    @Composable
    fun content2(content: Any) {
        val c = currentComposer
        when (content) {
            is Y.a_2 -> content.real.invoke(c, 0)
            is ComposableLambda -> content.invoke(c, 0)
            else -> Internals.invoke2(content, q.wrap(c), 0)
        }
    }

    /** content with one receiver or argument: (receiver, composer, changed) */
    @Composable
    fun content3(content: Any, receiver: Any?) {
        val c = currentComposer
        when (content) {
            is Y.a_2 -> content.real.invoke(receiver, c, 0)
            is ComposableLambda -> content.invoke(receiver, c, 0)
            else -> Internals.invoke3(content, receiver, q.wrap(c), 0)
        }
    }

    /** content with a receiver and an argument: (receiver, argument, composer, changed) */
    @Composable
    fun content4(content: Any, receiver: Any?, argument: Any?) {
        val c = currentComposer
        when (content) {
            is Y.a_2 -> content.real.invoke(receiver, argument, c, 0)
            is ComposableLambda -> content.invoke(receiver, argument, c, 0)
            else -> Internals.invoke4(content, receiver, argument, q.wrap(c), 0)
        }
    }

    /** a project content block as a real @Composable () -> Unit, for real parameters that take one */
    fun composable2(content: Any): @Composable () -> Unit = { content2(content) }

    /** a project content block as a real @Composable R.() -> Unit */
    fun <R> composable3(content: Any): @Composable R.() -> Unit = { content3(content, this) }
}
