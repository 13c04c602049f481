// Stands for the R8 merged static holder d7.l_2 (several libraries):
//  - l = Ktor OkHttp.create(), the client engine;
//  - b = maps-compose Marker(state, contentDescription, alpha, anchor, draggable, flat, icon, infoWindowAnchor,
//    rotation, snippet, tag, title, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose,
//    onInfoWindowLongClick), handed on to the map stand-in's Marker;
//  - o, w = material-icons getters.
package d7

import Q.Bridge
import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import com.google.maps.android.compose.Marker
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

object l_2 {
    @JvmStatic
    fun l(): HttpClientEngine = OkHttp.create()

    /**
     * Marker with R8's shape: every call site passes the same defaults, so R8 dropped the $default mask and
     * kept the placeholders. What the callers really set is state, anchor, flat, icon, title and zIndex; the rest
     * keep the Marker's defaults.
     */
    @JvmStatic
    fun b(
        state: V4.p0_2, contentDescription: String?, alpha: Float, anchor: Long, draggable: Boolean, flat: Boolean,
        icon: y3.b_2?, infoWindowAnchor: Long, rotation: Float, snippet: String?, tag: Any?, title: String?,
        visible: Boolean, zIndex: Float, onClick: Any?, onInfoWindowClick: Any?, onInfoWindowClose: Any?,
        onInfoWindowLongClick: Any?, composer: Composer, changed: Int, changed1: Int,
    ) {
        val anchorOffset = Offset(Float.fromBits((anchor shr 32).toInt()), Float.fromBits(anchor.toInt()))
        Bridge.run(composer) {
            Marker(state = state, anchor = anchorOffset, flat = flat, icon = icon, title = title, zIndex = zIndex)
        }
    }

    /** cancelled */
    @JvmStatic
    fun o(): ImageVector = Icons.Rounded.Close

    /** a motorcycle: the rider's vehicle, a ride under way */
    @JvmStatic
    fun w(): ImageVector = BuiltIcons.twoWheeler
}
