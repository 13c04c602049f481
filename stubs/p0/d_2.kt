package p0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Stands for androidx.compose.ui.graphics.vector.ImageVector.Builder (R8 name p0.d_2) as R8
 * specialised it for material icons: the constructor takes the name and autoMirror of a 24dp icon
 * on a 24 by 24 viewport; a(builder, nodes, fill) = materialPath's addPath; b() = build().
 */
class d_2(name: String, autoMirror: Boolean) {
    private val real = ImageVector.Builder(
        name = name,
        defaultWidth = 24f.dp,
        defaultHeight = 24f.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = autoMirror,
    )

    fun b(): ImageVector = real.build()

    companion object {
        @JvmStatic
        fun a(builder: d_2, nodes: List<PathNode>, fill: j0.Q_2) {
            builder.real.addPath(pathData = nodes, fill = fill.brush)
        }
    }
}
