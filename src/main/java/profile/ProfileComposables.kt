/*
 * Holds the profile form's fixed slot lambdas as static fields. Each one is created once, so the
 * same instance is passed on every recomposition.
 */
package profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.account.SignOutButtonContent

/** The profile name form's slot contents: the name field's label and icon, and the sign-out button's content. */
object ProfileComposables {
    @JvmField
    val nameLabel: @Composable () -> Unit = { Text("Your name") }

    /**
     * The icon is decorative because the label already names the field.
     */
    @JvmField
    val nameIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Person, contentDescription = null) }

    @JvmField
    val buttonContent = SignOutButtonContent
}
