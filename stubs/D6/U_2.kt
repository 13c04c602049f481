// R8 static of kotlinx.coroutines: a = awaitCancellation().
package D6

import kotlinx.coroutines.awaitCancellation

object U_2 {
  @JvmStatic
  suspend fun a(): Nothing = awaitCancellation()
}
