// Stands for the R8 merged static holder J7.d_2 (several libraries):
//  - B, C, D = material-icons getters; i = an icon cache field of the code that builds its own icons;
//  - p = ui.draw Modifier.clip(shape);
//  - Q = Ktor ByteReadChannel.readRemaining() (in the copied response-saving helper).
package J7

import a.BuiltIcons
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Person
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.Source

object d_2 {
    /** cache of the thumb-up icon of the trip check */
    @JvmField var i: ImageVector? = null

    /** a person: contacts */
    @JvmStatic
    fun B(): ImageVector = Icons.Rounded.Person

    /** the device's location as the pickup */
    @JvmStatic
    fun C(): ImageVector = Icons.Rounded.LocationOn

    /** safety */
    @JvmStatic
    fun D(): ImageVector = BuiltIcons.shield

    @JvmStatic
    fun p(modifier: Modifier, shape: Shape): c0.p_2 = c0.p_2.of(c0.p_2.unwrap(modifier).clip(shape))

    @JvmStatic
    suspend fun Q(channel: ByteReadChannel): Source = channel.readRemaining()
}
