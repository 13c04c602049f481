// Stands for androidx.compose.material3.Typography as the theme code builds it: the constructor with
// defaults (R8 shape: the eleven styles it sets, then the default mask), on the Typography copy N.P1_2.
// The styles it leaves out (mask bits 0, 1, 13, 14) are material3's defaults.
package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class TypeScale private constructor(
    defaults: Typography,
    displaySmall: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle,
) : N.P1_2(
    defaults.displayLarge, defaults.displayMedium, displaySmall,
    headlineLarge, headlineMedium, headlineSmall,
    titleLarge, titleMedium, titleSmall,
    bodyLarge, bodyMedium, bodySmall,
    labelLarge, defaults.labelMedium, defaults.labelSmall,
) {
    /**
     * defaultMask is never read: the eleven styles are used as passed even where a bit is set,
     * where material3 would use its default.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        displaySmall: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
        titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
        bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle,
        defaultMask: Int,
    ) : this(
        Typography(), displaySmall, headlineLarge, headlineMedium, headlineSmall,
        titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
    )
}
