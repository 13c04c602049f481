// R8 static of OkHttp's internal utils: b = checkDuration (a non-negative duration in ms that fits an Int).
package W6

import java.util.concurrent.TimeUnit

object c_2 {
  @JvmStatic
  fun b(duration: Long, unit: TimeUnit): Int {
    // The messages always say timeout, because no name argument is taken.
    check(duration >= 0L) { "timeout < 0" }
    val millis = unit.toMillis(duration)
    require(millis <= Int.MAX_VALUE) { "timeout too large." }
    require(millis != 0L || duration <= 0L) { "timeout too small." }
    return millis.toInt()
  }
}
