/*
 * Holds the fixed slot lambdas of the phone sign-in form as object properties. They are created
 * once, so callers pass the same instances on every recomposition. The icons have null content
 * descriptions, which marks them as decorative, so the label text carries the meaning.
 */
package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.Pin
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents of the sign-in fields and buttons: the phone and code fields' labels and
 * leading icons, and the label of the "use a different number" button.
 */
object AuthComposables {
    val phoneLabel: @Composable () -> Unit = { Text("Phone number") }

    val phoneIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Phone, contentDescription = null) }

    val codeLabel: @Composable () -> Unit = { Text("Code") }

    val codeIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Pin, contentDescription = null) }

    /** the same label content that DifferentNumberButtonContent holds */
    val changeNumberContent = DifferentNumberButtonContent
}
