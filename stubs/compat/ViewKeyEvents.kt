// Stands for androidx.core's ViewCompat unhandled-key dispatch under the name the copied key dispatch
// (app/ride/RideScreens.kt) uses; hands on to the library (package-private there, reached through
// androidx.core.view.UnhandledKeyEvents).
package compat

import android.view.KeyEvent
import android.view.View

object ViewKeyEvents {
    /** ViewCompat.dispatchUnhandledKeyEventBeforeCallback */
    @JvmStatic
    fun dispatchBeforeCallback(view: View?, event: KeyEvent): Boolean =
        androidx.core.view.UnhandledKeyEvents.beforeCallback(view, event)
}
