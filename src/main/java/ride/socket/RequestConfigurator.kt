/*
 * A one-argument function over value: kind 0 adds a bearer Authorization header to a Ktor request,
 * and every other kind casts the argument to a Compose semantics receiver and passes both to
 * s_2.d.
 */
package ride.socket

import H0.s_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header

class RequestConfigurator(val value: String, val kind: Int) : (Any?) -> Unit {
  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        // An argument of the wrong type fails this cast with ClassCastException.
        val request = arg as HttpRequestBuilder
        request.header("Authorization", "Bearer $value")
      }
      1 -> {
        val builder = arg as SemanticsPropertyReceiver
        s_2.d(builder, value)
      }
      2 -> {
        val builder = arg as SemanticsPropertyReceiver
        s_2.d(builder, value)
      }
      else -> {
        val builder = arg as SemanticsPropertyReceiver
        s_2.d(builder, value)
      }
    }
  }
}
