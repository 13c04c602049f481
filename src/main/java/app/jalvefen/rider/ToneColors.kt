package app.jalvefen.rider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Groups the container colour, content colour and icon for one tone.
 */
internal data class ToneColors(
    val container: Color,
    val content: Color,
    val icon: ImageVector,
)

/** The status row's item (TripContentBlock variant 0), whose icon is the fallback: a tone's [ToneColors]. */
internal typealias InfoItem = ToneColors
