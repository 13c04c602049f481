package common

import Q.Bridge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The app's small common pieces as the screens call them in compiled form: (…, composer, $changed, $default). */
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
        Surface(
            modifier = Modifier.size(size.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(initials, style = MaterialTheme.typography.titleSmall)
            }
        }
    }
}
