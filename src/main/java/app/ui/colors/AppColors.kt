package app.ui.colors

import androidx.compose.ui.graphics.Color

/** The app's colours that the colour scheme has no place for. */
object AppColors {
    /** the rider's marker on the trip map: amber, apart from the brand colours of the route */
    val rider = Color(Palette.warning.toULong())
}
