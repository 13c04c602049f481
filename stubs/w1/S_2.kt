// R8 name of androidx.core's View.allViews sequence block (a suspend lambda of a SequenceScope):
// the view, then all its descendants.

package w1

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.coroutines.Continuation

/**
 * completion is not read.
 */
fun S_2(view: View, completion: Continuation<*>?): suspend SequenceScope<View>.() -> Unit = {
  yield(view)
  if (view is ViewGroup) yieldAll(view.descendants)
}
