package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Icons of text fields. */
object FieldIcons {
    /** The trailing clear button's icon (ScreenContentLambda index 3). */
    val clearIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Clear, contentDescription = "Clear") }
}
