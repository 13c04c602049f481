// Stands for androidx.compose.foundation.layout.Arrangement.SpacedAligned(space, rtlMirror, alignment),
// what spacedBy(space, alignment) builds. The real class is internal (its constructor is not reachable
// even from Java), so this hands on to the real spacedBy(space, Alignment.Vertical) with an alignment
// that calls the given lambda: spacedBy passes the lambda the free space as align(0, freeSpace).
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class h_2 private constructor(
    private val space: Float,
    private val rtlMirror: Boolean,
    private val alignment: Function2<Int, LayoutDirection, Int>?,
    private val real: Arrangement.Vertical,
) : Arrangement.Vertical by real {

    constructor(space: Float, rtlMirror: Boolean, alignment: Function2<Int, LayoutDirection, Int>?) : this(
        space, rtlMirror, alignment,
        if (alignment == null) Arrangement.spacedBy(space.dp)
        else Arrangement.spacedBy(space.dp, Alignment.Vertical { size, room -> alignment(room - size, LayoutDirection.Ltr) }),
    )

    override fun equals(other: Any?) =
        other is h_2 && other.space == space && other.rtlMirror == rtlMirror && other.alignment == alignment

    override fun hashCode() = (space.hashCode() * 31 + rtlMirror.hashCode()) * 31 + alignment.hashCode()

    override fun toString() = real.toString()
}
