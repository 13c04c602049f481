// R8-merged slide-offset lambdas of Compose animation's slideInVertically (id 6) and
// slideOutVertically (id 7): the offset is (0, offsetY(full height)).
package lambdas

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class OffsetLambda(val id: Int, private val offsetY: (Any?) -> Any?) : (IntSize) -> IntOffset {
  override fun invoke(size: IntSize): IntOffset = IntOffset(0, offsetY(size.height) as Int)
}
