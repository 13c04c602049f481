package androidx.compose.ui.focus

/**
 * Stands for androidx.compose.ui.focus.FocusOwner (R8 name androidx.compose.ui.focus.b_2), the type
 * of AndroidComposeView's focusOwner as the library copy in app/actions/ActionDispatcher.kt passes
 * it on. Compile-only.
 */
interface b_2
