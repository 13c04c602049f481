// Stands for the R8 merged static holder x3.d_2 (several libraries):
//  - E = maps-compose Circle(center, clickable, fillColor, radius, strokeColor, strokePattern, strokeWidth, tag,
//    visible, zIndex, onClick), handed on to the map stand-in's Circle;
//  - I = ui.geometry Size(width, height) as its packed Long;
//  - j0 = kotlin listOf(element); k0 = Ktor ContentType.parse;
//  - c0 = a material-icons getter.
package x3

import Q.Bridge
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Place
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Circle
import io.ktor.http.ContentType

object d_2 {
    /**
     * Circle with R8's shape: its one call site's $default mask was constant, so R8 dropped it and kept the
     * placeholders. What the caller really sets is center, fillColor, radius, strokeColor, strokeWidth and zIndex;
     * the rest keep the Circle's defaults.
     */
    @JvmStatic
    fun E(
        center: LatLng, clickable: Boolean, fillColor: Long, radius: Double, strokeColor: Long, strokePattern: Any?,
        strokeWidth: Float, tag: Any?, visible: Boolean, zIndex: Float, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int,
    ) {
        // clickable, strokePattern, tag, visible and onClick are not passed on, so Circle always
        // uses its own defaults for them.
        Bridge.run(composer) {
            Circle(
                center = center, fillColor = Color(fillColor.toULong()), radius = radius,
                strokeColor = Color(strokeColor.toULong()), strokeWidth = strokeWidth, zIndex = zIndex,
            )
        }
    }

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
