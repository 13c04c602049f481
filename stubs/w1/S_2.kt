// R8 name of androidx.core's View.allViews sequence block: the view, then all its descendants.
package w1

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.coroutines.Continuation

class S_2(private val view: View, completion: Continuation<*>?) : Sequence<View> {
  override fun iterator(): Iterator<View> = sequence {
    yield(view)
    if (view is ViewGroup) yieldAll(view.descendants)
  }.iterator()
}
