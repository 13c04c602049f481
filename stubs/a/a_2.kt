// Stands for the R8 merged static holder a.a_2 (several libraries and the app):
//  - D = navigation-compose NavGraphBuilder.composable(route, content), the content getting the composer wrapped;
//  - d0 = an icon getter (waiting), f = an icon cache field of the code that builds its own icons;
//  - k0 = kotlin.sequences iterator(block);
//  - q = maps-compose MapClickListenerUpdater (in the copied GoogleMap code);
//  - h, t, m, y, s = the app's own composables: primary button, secondary button, status banner, status notice,
//    offline banner (its row is the app's ScreenPartLambda.OFFLINE_BANNER). These are written here in source
//    form; the compiled-form callers reach them through the plain functions with the R8 shape
//    (…, composer, $changed, $default).
package a

import Q.Bridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.jalvefen.rider.ScreenPartLambda
import app.jalvefen.rider.StatusLevel
import app.jalvefen.rider.ToneColors
import kotlin.sequences.SequenceScope

object a_2 {
    /** cache of the delete icon that the contacts list builds on first use */
    @JvmField var f: ImageVector? = null

    @JvmStatic
    fun D(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route) { entry -> Bridge.content4(content, this, entry) }
    }

    /** waiting: a request being matched, or a ride whose details need an update */
    @JvmStatic
    fun d0(): ImageVector = BuiltIcons.hourglass

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun k0(block: Any): Iterator<Any?> = iterator(block as suspend SequenceScope<Any?>.() -> Unit)

    /**
     * MapClickListenerUpdater: hands the map's click listeners on to the map. The map here is the stand-in,
     * which takes no listeners, so nothing is to be handed on.
     */
    @JvmStatic
    fun q(changed: Int, composer: Composer) {
    }

    /** primary button: (text, onClick, modifier = Modifier, icon = null, enabled = true, loading = false) */
    @JvmStatic
    fun h(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, icon: ImageVector?, enabled: Boolean,
        loading: Boolean, composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val i = if (default and 8 != 0) null else icon
        val en = if (default and 16 != 0) true else enabled
        val busy = if (default and 32 != 0) false else loading
        Bridge.run(composer) { PrimaryButton(text, onClick, m, i, en, busy) }
    }

    /** secondary button: (text, onClick, modifier = Modifier, icon = null, enabled = true) */
    @JvmStatic
    fun t(
        text: String, onClick: Function0<Unit>, modifier: Modifier?, icon: ImageVector?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val i = if (default and 8 != 0) null else icon
        val en = if (default and 16 != 0) true else enabled
        Bridge.run(composer) { SecondaryButton(text, onClick, m, i, en) }
    }

    /** status banner: (text, modifier = Modifier, level, icon = the level's icon, title = null) */
    @JvmStatic
    fun m(
        text: String, modifier: Modifier?, level: StatusLevel, icon: ImageVector?, title: String?,
        composer: Composer, changed: Int, default: Int,
    ) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val i = if (default and 8 != 0) null else icon
        val t = if (default and 16 != 0) null else title
        Bridge.run(composer) { StatusBanner(text, m, level, i, t) }
    }

    /** status notice, a small tinted label: (text, level, modifier) */
    @JvmStatic
    fun y(text: String, level: StatusLevel, modifier: Modifier?, composer: Composer, changed: Int) {
        Bridge.run(composer) { StatusNotice(text, level, modifier ?: Modifier) }
    }

    /** offline banner: (modifier) */
    @JvmStatic
    fun s(modifier: Modifier?, composer: Composer, changed: Int) {
        Bridge.run(composer) { OfflineBanner(modifier ?: Modifier) }
    }

    @Composable
    fun PrimaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null,
        enabled: Boolean = true, loading: Boolean = false,
    ) {
        // While loading the button shows progress instead of the icon and takes no clicks.
        Button(onClick = onClick, modifier = modifier.fillMaxWidth().heightIn(min = 52.dp), enabled = enabled && !loading) {
            ButtonLabel(text, icon, loading)
        }
    }

    @Composable
    fun SecondaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null,
        enabled: Boolean = true,
    ) {
        OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth().heightIn(min = 52.dp), enabled = enabled) {
            ButtonLabel(text, icon, false)
        }
    }

    @Composable
    private fun ButtonLabel(text: String, icon: ImageVector?, loading: Boolean) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(18.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
            } else if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            }
            Text(text)
        }
    }

    @Composable
    fun StatusBanner(
        text: String, modifier: Modifier = Modifier, level: StatusLevel, icon: ImageVector? = null, title: String? = null,
    ) {
        val tone = tone(level)
        Surface(modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = tone.container, contentColor = tone.content) {
            Row(
                Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Icon(icon ?: tone.icon, contentDescription = null)
                Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    if (title != null) {
                        Text(title, style = MaterialTheme.typography.titleSmall)
                    }
                    Text(text, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }

    @Composable
    fun StatusNotice(text: String, level: StatusLevel, modifier: Modifier = Modifier) {
        val tone = tone(level)
        Surface(modifier, shape = CircleShape, color = tone.container, contentColor = tone.content) {
            Row(
                Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(tone.icon, contentDescription = null, modifier = Modifier.size(16.dp))
                Text(text, style = MaterialTheme.typography.labelLarge)
            }
        }
    }

    @Composable
    fun OfflineBanner(modifier: Modifier = Modifier) {
        val colors = MaterialTheme.colorScheme
        // The row (icon, message, test tag offlineBanner) is the app's own: ScreenPartLambda.OFFLINE_BANNER.
        Surface(modifier.fillMaxWidth(), color = colors.errorContainer, contentColor = colors.onErrorContainer) {
            Bridge.content2(ScreenPartLambda.OFFLINE_BANNER)
        }
    }

    @Composable
    private fun tone(level: StatusLevel): ToneColors {
        val colors = MaterialTheme.colorScheme
        return when (level) {
            StatusLevel.Neutral -> ToneColors(colors.surfaceVariant, colors.onSurfaceVariant, Icons.Rounded.Info)
            StatusLevel.Success -> ToneColors(colors.primaryContainer, colors.onPrimaryContainer, Icons.Rounded.CheckCircle)
            StatusLevel.Warning -> ToneColors(colors.tertiaryContainer, colors.onTertiaryContainer, Icons.Rounded.Warning)
            StatusLevel.Danger -> ToneColors(colors.errorContainer, colors.onErrorContainer, Icons.Rounded.Warning)
        }
    }
}
