// Stands for the R8 merged static holder l3.a_2 (several libraries):
//  - d = maps-compose Polyline(points, clickable, color, endCap, geodesic, jointType, pattern, startCap, tag,
//    visible, width, zIndex, onClick), handed on to the map stand-in's Polyline;
//  - q, r, s = material-icons getters.
package l3

import Q.Bridge
import Q.Internals
import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Create
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.Polyline

object a_2 {
    /** Polyline with its $default mask (bit n = the n-th parameter keeps its default) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(
        points: List<*>, clickable: Boolean, color: Long, endCap: y3.c_2?, geodesic: Boolean, jointType: Int,
        pattern: List<*>?, startCap: y3.c_2?, tag: Any?, visible: Boolean, width: Float, zIndex: Float, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val click = default and 2 == 0 && clickable
        val lineColor = if (default and 4 != 0) Color.Black else Color(color.toULong())
        // A left-out endCap or startCap is null here; maps-compose defaults both to ButtCap().
        val end = if (default and 8 != 0) null else endCap
        val geo = default and 16 == 0 && geodesic
        val joint = if (default and 32 != 0) 0 else jointType
        val dashes = if (default and 64 != 0) null else pattern as List<PatternItem>?
        val start = if (default and 128 != 0) null else startCap
        val t = if (default and 256 != 0) null else tag
        val shown = default and 512 != 0 || visible
        val w = if (default and 1024 != 0) 10f else width
        val z = if (default and 2048 != 0) 0f else zIndex
        val onLineClick: (com.google.android.gms.maps.model.Polyline) -> Unit =
            if (default and 4096 != 0 || onClick == null) { _ -> } else { line -> Internals.invoke1(onClick, line) }
        Bridge.run(composer) {
            Polyline(
                points as List<LatLng>, click, lineColor, end, geo, joint, dashes, start, t, shown, w, z, onLineClick,
            )
        }
    }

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
