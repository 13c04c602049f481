/*
 * Adapts compiled-form calls from Java code into composition: each JvmStatic entry takes the
 * composer and the $changed and $default flags and runs its composable body through Bridge.run.
 * The @Composable members hand their arguments on to the app's own banner and button.
 */
package common

import Q.Bridge
import a.a_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.jalvefen.rider.StatusLevel
import app.ui.IconTile
import app.ui.scaffold.riderIcon
import ui.RetryIcon

/** The app's small common pieces: compiled-form calls (…, composer, $changed, $default) and the request flow's shared pieces, each handing on to the app's own component. */
object CommonUi {

    /** a person's round avatar with their initials: (name, size in dp) */
    @JvmStatic
    fun Avatar(name: String, size: Float, composer: Composer, changed: Int, default: Int) {
        Bridge.run(composer) { AvatarContent(name, size) }
    }

    @Composable
    private fun AvatarContent(name: String, size: Float) {
        // Up to two initials, from the first two words of the name.
        val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
        // Example: "ada  lovelace byron" splits with an empty piece that the filter drops, leaving
        // "AL"; a blank name gives an empty circle.
        Surface(
            modifier = Modifier.size(size.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ) {
            // Centres the initials in the circle at any size.
            Box(contentAlignment = Alignment.Center) {
                Text(initials, style = MaterialTheme.typography.titleSmall)
            }
        }
    }

    /** The gap between two option rows. */
    @Composable
    fun RowSpacer() {
        Spacer(Modifier.height(4.dp))
    }

    /** The step's message (a hint or a failed request) as a warning banner; nothing while null. */
    @Composable
    fun NoticeBanner(text: String?) {
        if (text != null) {
            // The "notice" test tag lets UI tests find the banner.
            a_2.StatusBanner(text, Modifier.testTag("notice"), StatusLevel.Warning)
        }
    }

    /** The app's primary button; [running] shows progress and takes no clicks. */
    @Composable
    fun PrimaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        running: Boolean = false,
        icon: ImageVector? = null,
    ) {
        // The arguments go in a_2.PrimaryButton's own order, with icon before enabled and running.
        a_2.PrimaryButton(text, onClick, modifier, icon, enabled, running)
    }

    /**
     * Hands Java callers the RetryIcon value from package ui.
     */
    @JvmStatic
    fun getRetryIcon(): ImageVector = RetryIcon

    /**
     * an icon on a tinted tile: (icon, tint, container colour, size), drawn by [IconTile] in its own
     * tile colours and size, so the colours and size are taken and not read
     */
    @JvmStatic
    fun TintedIcon(icon: ImageVector, tint: Long, container: Long, size: Float, composer: Composer, changed: Int, default: Int) {
        Bridge.run(composer) { IconTile(icon) }
    }

    /** the app's logo, the rider icon in the primary colour: (size in dp, modifier = Modifier) */
    @JvmStatic
    fun AppLogo(size: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // Bit 2 of default marks the modifier, the second parameter, as left to its default; a
        // null modifier is treated the same way.
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        // The logo has no content description and takes the theme's primary colour at composition
        // time.
        Bridge.run(composer) { Icon(riderIcon(), null, m.size(size.dp), MaterialTheme.colorScheme.primary) }
    }
}
