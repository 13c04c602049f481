// Stands for the R8 merged static holder d7.l_2 (several libraries):
//  - l = Ktor OkHttp.create(), the client engine;
//  - b = maps-compose Marker(state, contentDescription, alpha, anchor, draggable, flat, icon, infoWindowAnchor,
//    rotation, snippet, tag, title, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose,
//    onInfoWindowLongClick); the map is a stand-in, so the marker draws nothing and keeps its values (markers);
//  - o, w = material-icons getters.
package d7

import Q.Bridge
import a.BuiltIcons
import a.Kept
import a.keep
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

object l_2 {
    /** the values of one Marker call (positions as the compiled-form callers pass them) */
    data class MarkerValues(
        val state: Any?, val contentDescription: String?, val alpha: Float, val anchor: Long, val draggable: Boolean,
        val flat: Boolean, val icon: Any?, val infoWindowAnchor: Long, val rotation: Float, val snippet: String?,
        val tag: Any?, val title: String?, val visible: Boolean, val zIndex: Float, val onClick: Any?,
        val onInfoWindowClick: Any?, val onInfoWindowClose: Any?, val onInfoWindowLongClick: Any?,
    )

    /** the markers in composition */
    @JvmField val markers: SnapshotStateList<Kept<MarkerValues>> = mutableStateListOf()

    @JvmStatic
    fun l(): HttpClientEngine = OkHttp.create()

    @JvmStatic
    fun b(
        state: Any?, contentDescription: String?, alpha: Float, anchor: Long, draggable: Boolean, flat: Boolean,
        icon: Any?, infoWindowAnchor: Long, rotation: Float, snippet: String?, tag: Any?, title: String?,
        visible: Boolean, zIndex: Float, onClick: Any?, onInfoWindowClick: Any?, onInfoWindowClose: Any?,
        onInfoWindowLongClick: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val values = MarkerValues(
            state, contentDescription, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation, snippet, tag,
            title, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose, onInfoWindowLongClick,
        )
        Bridge.run(composer) { Marker(values) }
    }

    @Composable
    fun Marker(values: MarkerValues) = keep(markers, values)

    /** cancelled */
    @JvmStatic
    fun o(): ImageVector = Icons.Rounded.Close

    /** a motorcycle: the rider's vehicle, a ride under way */
    @JvmStatic
    fun w(): ImageVector = BuiltIcons.twoWheeler
}
