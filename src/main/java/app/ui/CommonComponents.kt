/*
 * Each entry turns set bits of default into that parameter's own default, with one bit per
 * position counting from 1. It then either calls the target through Bridge.run with the given
 * composer or passes every flag on to a_2.m. changed reaches only a_2.m and is ignored elsewhere.
 */
package app.ui

import Q.Bridge
import a.a_2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.jalvefen.rider.StatusLevel

/**
 * The app's common components as the screens call them in compiled form: (…, composer, $changed,
 * $default). The buttons and banners are the app's own ones in a.a_2; each entry here takes its
 * arguments, applies the $default mask and draws the component.
 */
object CommonComponents {

    /** a form's error line: (message); nothing is drawn while the message is null */
    @JvmStatic
    fun ErrorMessage(message: String?, composer: Composer, changed: Int) {
        Bridge.run(composer) { ErrorLine(message) }
    }

    /**
     * primary button: (text, onClick, modifier = Modifier, loading = false, enabled = true, icon = null,
     * last). Every caller leaves the last parameter at its default, so it is taken and not read.
     */
    @JvmStatic
    fun PrimaryButton(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, loading: Boolean, enabled: Boolean,
        icon: ImageVector?, last: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        // The bits go 1 for text up to 32 for icon. Example: default 12 (4 | 8) gives Modifier and
        // busy false, while enabled and icon come from the caller. A null modifier also falls back
        // to Modifier.
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val busy = if (default and 8 != 0) false else loading
        val en = if (default and 16 != 0) true else enabled
        val i = if (default and 32 != 0) null else icon
        // a_2.PrimaryButton takes icon, enabled and busy in that order, unlike this entry's
        // loading, enabled, icon.
        Bridge.run(composer) { a_2.PrimaryButton(text, onClick, m, i, en, busy) }
    }

    /** status banner: (text, modifier = Modifier, level, icon = the level's icon, title = null) */
    @JvmStatic
    fun StatusBanner(
        text: String, modifier: Modifier?, level: StatusLevel, icon: ImageVector?, title: String?,
        composer: Composer, changed: Int, default: Int,
    ) {
        a_2.m(text, modifier, level, icon, title, composer, changed, default)
    }

    /**
     * a labelled value with its icon: (icon, label, value, modifier = Modifier, trailing = null), drawn by
     * [app.ui.common.InfoRow]
     */
    @JvmStatic
    fun InfoRow(
        icon: ImageVector, label: String, value: String, modifier: Modifier?, trailing: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Here modifier is the fourth parameter, so its bit is 8 and trailing's bit is 16.
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val t = if (default and 16 != 0) null else trailing
        // A null trailing gives InfoRow no trailing content. Otherwise the value is wrapped in a
        // composable lambda through Bridge.content2.
        Bridge.run(composer) { app.ui.common.InfoRow(icon, label, value, m, t?.let { { Bridge.content2(it) } }) }
    }

    /** the thin line between two rows of a card */
    @JvmStatic
    fun RowDivider(changed: Int, composer: Composer) {
        Bridge.run(composer) { HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant) }
    }

    /** a neutral note: (text, modifier = Modifier), the app's banner in its neutral tone */
    @JvmStatic
    fun InfoMessage(text: String, modifier: Modifier?, composer: Composer, changed: Int) {
        // 24 sets bits 8 and 16, icon and title under the same position scheme. modifier goes
        // through as given, and level is fixed to Neutral.
        a_2.m(text, modifier, StatusLevel.Neutral, null, null, composer, changed, 24)
    }

    @Composable
    private fun ErrorLine(message: String?) {
        // Only null skips drawing, so an empty string still composes an empty Text.
        if (message != null) {
            Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
