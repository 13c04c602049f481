// Compose's IntOffset from its packed value (x in the high 32 bits), under the cleaned-up name.
package geometry

import androidx.compose.ui.unit.IntOffset

fun IntOffsetValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
