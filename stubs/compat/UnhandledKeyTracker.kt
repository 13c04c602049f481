// Stands for androidx.core's per-view unhandled-key record (ViewCompat.UnhandledKeyEventManager, not
// public), as the copied key dispatch in app/ride/RideScreens.kt keeps it in a view tag.
package compat

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class UnhandledKeyTracker {
    /** views below this one that have unhandled-key listeners */
    @JvmField var viewsWithListeners: WeakHashMap<View, Boolean>? = null

    /** for each key code held down, the view that took its down event */
    @JvmField var capturedKeys: SparseArray<WeakReference<View>>? = null

    /** the last event seen, so that one event is handled once */
    @JvmField var lastDispatchedEvent: WeakReference<KeyEvent>? = null
}
