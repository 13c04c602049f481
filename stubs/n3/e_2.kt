// Stands for the R8 merged static holder n3.e_2 (several libraries):
//  - A, B, C, y = material-icons getters; n, r = icon cache fields of the code that builds its own icons;
//  - p = lifecycle-compose Flow.collectAsStateWithLifecycle(initial, lifecycle, minActiveState, context);
//  - o = the close step of the Ktor client's webSocket() helper (in the copied helper).
package n3

import Q.Bridge
import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

object e_2 {
    /** cache of the heart icon of the rating thanks banner */
    @JvmField var n: ImageVector? = null

    /** cache of the outlined star of the rating row */
    @JvmField var r: ImageVector? = null

    /** location unavailable: permission off, services off, not found */
    @JvmStatic
    fun A(): ImageVector = BuiltIcons.locationOff

    /** a phone number */
    @JvmStatic
    fun B(): ImageVector = Icons.Rounded.Phone

    /** nothing found: no places, no rider */
    @JvmStatic
    fun C(): ImageVector = Icons.Rounded.Search

    /** go on with this choice */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Rounded.ArrowForward

    @JvmStatic
    fun <T> p(
        flow: Flow<T>, initialValue: T, lifecycle: Lifecycle, minActiveState: Lifecycle.State, context: CoroutineContext,
        composer: Composer, changed: Int,
    ): State<T> = Bridge.call(composer) { flow.collectAsStateWithLifecycle(initialValue, lifecycle, minActiveState, context) }

    @JvmStatic
    suspend fun o(session: WebSocketSession) {
        session.close()
    }
}
