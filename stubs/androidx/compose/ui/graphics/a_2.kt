package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/**
 * Stands for androidx.compose.ui.graphics.GraphicsLayerModifierKt (R8 name
 * androidx.compose.ui.graphics.a_2): b = graphicsLayer's $default bridge as R8 specialised it,
 * keeping scaleX and scaleY (mask bits 0 and 1) and three of the other parameters. The code
 * defaults all the others, so they take the library's defaults here.
 */
object a_2 {
    /**
     * f3, f4, shape and clip never reach graphicsLayer whatever the mask, so a shape passed in or
     * clip = true is dropped here, unlike Compose's graphicsLayer, which applies them.
     */
    @JvmStatic
    fun b(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        @Suppress("UNUSED_PARAMETER") f3: Float,
        @Suppress("UNUSED_PARAMETER") f4: Float,
        @Suppress("UNUSED_PARAMETER") shape: Shape?,
        @Suppress("UNUSED_PARAMETER") clip: Boolean,
        mask: Int,
    ): c0.p_2 = c0.p_2.of(
        modifier.graphicsLayer(
            scaleX = if (mask and 1 != 0) 1f else scaleX,
            scaleY = if (mask and 2 != 0) 1f else scaleY,
        )
    )
}
