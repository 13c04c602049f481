/*
 * Holds the state for building cached drawing: a swappable source of density values and the one
 * DrawingLayer made from the latest draw block. Callers set source before converting units and
 * call attachDrawer to make and keep a layer.
 */
package app.ui.progress

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import app.draw.DrawingLayer

/** Compose ui's CacheDrawScope: the density of its cache parameters and the drawing layer it last made. */
class CacheDrawScope : Density {

    /**
     * Parameters that supply the density.
     */
    var source: BuildDrawCacheParams = EmptyBuildDrawCacheParams

    /**
     * Drawing layer created by the last [attachDrawer] call.
     */
    var drawer: DrawingLayer? = null

    /**
     * Density and font scale are read from source on every access, so assigning a new source
     * changes all later dp and sp conversions.
     */
    override val density: Float
        get() = source.density.density

    /**
     * Like density, read fresh from source on each access, so sp conversions follow a new source
     * too.
     */
    override val fontScale: Float
        get() = source.density.fontScale

    /**
     * Creates a drawing layer for the given block and keeps it as the current one.
     *
     * @param drawer drawing block
     */
    fun attachDrawer(drawer: DrawScope.() -> Unit): DrawingLayer {
        // The block is set on the new layer before it is stored, so the stored layer always has
        // its drawer.
        val drawingLayer = DrawingLayer().also { it.drawer = drawer }
        // Replaces any earlier layer; only the latest one is kept.
        this.drawer = drawingLayer
        return drawingLayer
    }

}
