package theme

import androidx.compose.ui.graphics.Color

/** The home's request banner: the deep teal brand, with white text. */
val BannerColor = Color(0xFF0F5C55)
val OnBannerColor = Color.White
