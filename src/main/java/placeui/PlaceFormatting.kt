/*
 * Forwards the pickup card's icon, title and distance calls to PlaceSearchScreens unchanged.
 */
package placeui

import androidx.compose.ui.graphics.vector.ImageVector
import app.map.view.PointState
import app.model.PlaceCategory
import app.places.ui.PlaceSearchScreens

/** The place icons and texts the pickup card calls, joined to the place-search helpers. */
object PlaceFormatting {
    fun categoryIcon(category: PlaceCategory): ImageVector = PlaceSearchScreens.categoryIcon(category)

    fun title(point: PointState): String = with(PlaceSearchScreens) { point.displayName() }

    /**
     * Widens whole metres to the Double that formatDistance takes; for example, 850 becomes 850.0.
     */
    fun formatDistance(meters: Int): String = PlaceSearchScreens.formatDistance(meters.toDouble())
}
