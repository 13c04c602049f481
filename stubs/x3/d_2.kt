// Stands for the R8 merged static holder x3.d_2 (several libraries):
//  - E = maps-compose Circle(center, clickable, fillColor, radius, strokeColor, strokePattern, strokeWidth, tag,
//    visible, zIndex, onClick); the map is a stand-in, so the circle draws nothing and keeps its values (circles);
//  - I = ui.geometry Size(width, height) as its packed Long;
//  - j0 = kotlin listOf(element); k0 = Ktor ContentType.parse;
//  - c0 = a material-icons getter.
package x3

import Q.Bridge
import a.Kept
import a.keep
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.http.ContentType

object d_2 {
    /** the values of one Circle call (colors as packed Longs; positions as the callers pass them) */
    data class CircleValues(
        val center: Any?, val clickable: Boolean, val fillColor: Long, val radius: Double, val strokeColor: Long,
        val strokePattern: Any?, val strokeWidth: Float, val tag: Any?, val visible: Boolean, val zIndex: Float,
        val onClick: Any?,
    )

    /** the circles in composition */
    @JvmField val circles: SnapshotStateList<Kept<CircleValues>> = mutableStateListOf()

    @JvmStatic
    fun E(
        center: Any?, clickable: Boolean, fillColor: Long, radius: Double, strokeColor: Long, strokePattern: Any?,
        strokeWidth: Float, tag: Any?, visible: Boolean, zIndex: Float, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int,
    ) {
        val values = CircleValues(center, clickable, fillColor, radius, strokeColor, strokePattern, strokeWidth, tag, visible, zIndex, onClick)
        Bridge.run(composer) { Circle(values) }
    }

    @Composable
    fun Circle(values: CircleValues) = keep(circles, values)

    @JvmStatic
    fun I(width: Float, height: Float): Long =
        // Size's packing (its packedValue is internal): width in the high 32 bits, height in the low
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun <T> j0(element: T): List<T> = listOf(element)

    @JvmStatic
    fun k0(value: String): ContentType = ContentType.parse(value)

    /** a place */
    @JvmStatic
    fun c0(): ImageVector = Icons.Rounded.Place
}
