// Stands for material3's TypographyTokens (internal there): the default type scale styles, read from a
// default material3 Typography.
package typetokens

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object TextStyleDefaults {
    private val defaults = Typography()

    @JvmField val displaySmall: TextStyle = defaults.displaySmall
    @JvmField val headlineLarge: TextStyle = defaults.headlineLarge
    @JvmField val headlineMedium: TextStyle = defaults.headlineMedium
    @JvmField val headlineSmall: TextStyle = defaults.headlineSmall
    @JvmField val titleLarge: TextStyle = defaults.titleLarge
    @JvmField val titleMedium: TextStyle = defaults.titleMedium
    @JvmField val titleSmall: TextStyle = defaults.titleSmall
    @JvmField val bodyLarge: TextStyle = defaults.bodyLarge
    @JvmField val bodyMedium: TextStyle = defaults.bodyMedium
    @JvmField val bodySmall: TextStyle = defaults.bodySmall
    @JvmField val labelLarge: TextStyle = defaults.labelLarge
}
