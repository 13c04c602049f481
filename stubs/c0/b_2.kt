package c0

import androidx.compose.ui.Alignment

/**
 * Stands for androidx.compose.ui.Alignment.Companion (R8 name c0.b_2): its constants under the
 * letters of their declaration order.
 */
object b_2 {
    /**
     * Compose's TopEnd, CenterEnd, BottomStart, BottomEnd and Bottom get no field here.
     */
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
