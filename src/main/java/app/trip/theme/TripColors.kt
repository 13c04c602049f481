package app.trip.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.ui.colors.Palette

/** The app's colours beside the colour scheme that the trip map reads: [accent] marks the trip's origin. */
data class AccentColors(val accent: Color)

/** The app colours in effect: the brand's mint accent unless a screen provides others. */
val LocalAppColors = staticCompositionLocalOf { AccentColors(accent = Color(Palette.brandSecondary.toULong())) }

/** The rider on the trip map: amber, which stands out from the route's brand colours. */
val TripHighlight = Color(Palette.warning.toULong())
