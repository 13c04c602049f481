// The androidx.core key-event pieces the KeyEventDispatcher copy in app/ride/RideScreens.kt names:
// ViewKeyEvents.dispatchBeforeCallback hands on to ViewCompat.dispatchUnhandledKeyEventBeforeCallback;
// UnhandledKeyTracker is the per-view state of ViewCompat's (private) UnhandledKeyEventManager.
package compat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference

object ViewKeyEvents {
  @JvmStatic
  fun dispatchBeforeCallback(view: View, event: KeyEvent): Boolean =
    androidx.core.view.UnhandledKeyEvents.beforeCallback(view, event)
}

class UnhandledKeyTracker {
  var viewsWithListeners: java.util.WeakHashMap<View, Boolean>? = null
  var capturedKeys: SparseArray<WeakReference<View>>? = null
  var lastDispatchedEvent: WeakReference<KeyEvent>? = null
}
