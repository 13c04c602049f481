// Stands for the R8 merged static holder l3.a_2 (several libraries):
//  - d = maps-compose Polyline(points, clickable, color, startCap, geodesic, jointType, pattern, endCap, tag,
//    visible, width, zIndex, onClick); the map is a stand-in, so the line draws nothing and keeps its values
//    (polylines);
//  - q, r, s = material-icons getters.
package l3

import Q.Bridge
import a.BuiltIcons
import a.Kept
import a.keep
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Create
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    /** the values of one Polyline call (color as the packed Long; positions as the callers pass them) */
    data class PolylineValues(
        val points: List<*>, val clickable: Boolean, val color: Long, val startCap: Any?, val geodesic: Boolean,
        val jointType: Int, val pattern: Any?, val endCap: Any?, val tag: Any?, val visible: Boolean, val width: Float,
        val zIndex: Float, val onClick: Any?,
    )

    /** the lines in composition */
    @JvmField val polylines: SnapshotStateList<Kept<PolylineValues>> = mutableStateListOf()

    @JvmStatic
    fun d(
        points: List<*>, clickable: Boolean, color: Long, startCap: Any?, geodesic: Boolean, jointType: Int,
        pattern: Any?, endCap: Any?, tag: Any?, visible: Boolean, width: Float, zIndex: Float, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val values = PolylineValues(
            points, clickable, color, startCap, geodesic, jointType, pattern, endCap, tag, visible, width, zIndex, onClick,
        )
        Bridge.run(composer) { Polyline(values) }
    }

    @Composable
    fun Polyline(values: PolylineValues) = keep(polylines, values)

    /** show the whole map again */
    @JvmStatic
    fun q(): ImageVector = BuiltIcons.zoomOutMap

    /** a pickup described in words */
    @JvmStatic
    fun r(): ImageVector = Icons.Rounded.Create

    /** back */
    @JvmStatic
    fun s(): ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
}
