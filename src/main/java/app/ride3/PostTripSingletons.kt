/*
 * Holds three composable lambdas as properties of one object, so every caller gets the same
 * instances. @JvmField exposes each one to Java as a plain static field rather than through a
 * getter.
 */
package app.ride3

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The rating form's fixed content: the chosen chips' tick and the comment field's texts. */
object PostTripSingletons {
    /**
     * The tick is sized to the filter chip's standard icon size and has a null content
     * description, so it is treated as decorative.
     */
    @JvmField
    val selectedTagIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.Check, contentDescription = null, modifier = Modifier.size(FilterChipDefaults.IconSize))
    }

    @JvmField
    val commentLabel: @Composable () -> Unit = { Text("Comment (optional)") }

    @JvmField
    val commentSupportingText: @Composable () -> Unit = { Text("Up to 500 characters.") }
}
