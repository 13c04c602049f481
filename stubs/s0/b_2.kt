package s0

import android.view.KeyEvent

/**
 * Stands for androidx.compose.ui.input.key.KeyEvent in its boxed form (R8 name s0.b_2), as read by
 * the library copy in app/actions/ActionDispatcher.kt: a = nativeKeyEvent.
 */
class b_2(@JvmField val a: KeyEvent)
