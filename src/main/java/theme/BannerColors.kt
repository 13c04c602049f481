/*
 * Builds the banner colour from Palette.brand's bits converted to ULong and pairs it with white
 * text.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.ui.colors.Palette

/** The home's request banner: the deep teal brand, with white text. */
val BannerColor = Color(Palette.brand.toULong())
val OnBannerColor = Color.White
