// No library class: what the maps-compose members of the merged holders (Marker, Polyline, Circle) do until
// they hand on to the map stand-in: they draw nothing and keep the values they are given in a list, for as
// long as they are in composition.
package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/** one composed map element: its latest values */
class Kept<T>(value: T) {
    @Volatile var value: T = value
        internal set
}

@Composable
internal fun <T> keep(shown: SnapshotStateList<Kept<T>>, value: T) {
    val kept = remember { Kept(value) }
    SideEffect { kept.value = value }
    DisposableEffect(kept) {
        shown.add(kept)
        onDispose { shown.remove(kept) }
    }
}
