// Stands for androidx.compose.material3.ColorScheme under the theme code's name: the 36 colours as packed
// Color longs, in the real class's order; it is the ColorScheme copy N.V_2.
package material

class SchemeColors(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long,
    surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long,
    inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long,
    outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceDim: Long,
    surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
    surfaceContainerLow: Long, surfaceContainerLowest: Long,
) : N.V_2(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
    secondary, onSecondary, secondaryContainer, onSecondaryContainer,
    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface,
    surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
    inverseOnSurface, error, onError, errorContainer, onErrorContainer,
    outline, outlineVariant, scrim, surfaceBright, surfaceDim,
    surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
    surfaceContainerLow, surfaceContainerLowest,
)
