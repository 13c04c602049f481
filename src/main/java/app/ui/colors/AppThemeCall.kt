/*
 * Forwards all four arguments unchanged to AppTheme.ThemeContent, so either call form gives the
 * same theme.
 */
package app.ui.colors

import composables.ContentFunction
import runtime.ComposerState

/**
 * The call form the root content uses, `AppTheme(dark, content, composer, changed)`; it is
 * [AppTheme.ThemeContent].
 */
fun AppTheme(dark: Boolean, content: ContentFunction, composer: ComposerState, changedFlags: Int) {
    AppTheme.ThemeContent(dark, content, composer, changedFlags)
}
