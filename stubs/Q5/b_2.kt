// R8 static of Ktor client utils: b = unwrapCancellationException (the first cause that is not a
// CancellationException, or the exception itself).
package Q5

import java.util.concurrent.CancellationException

object b_2 {
  @JvmStatic
  fun b(e: CancellationException): Throwable {
    var exception: Throwable = e
    while (exception is CancellationException) {
      val cause = exception.cause ?: return e
      if (cause === exception) return e
      exception = cause
    }
    return exception
  }
}
