/*
 * Both members return the library's results unchanged.
 */
package j0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect

/**
 * Stands for ui.graphics statics that R8 merged into one class (R8 name j0.J_2): a =
 * RectangleShapeKt.RectangleShape, z(rect) = RectHelper_androidKt.toAndroidRect.
 */
object J_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun z(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
