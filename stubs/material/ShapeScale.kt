// Stands for androidx.compose.material3.Shapes under the theme code's name: the Shapes copy N.x1_2
// (extraSmall, small, medium, large, extraLarge).
package material

import androidx.compose.foundation.shape.CornerBasedShape

class ShapeScale(
    extraSmall: CornerBasedShape,
    small: CornerBasedShape,
    medium: CornerBasedShape,
    large: CornerBasedShape,
    extraLarge: CornerBasedShape,
) : N.x1_2(extraSmall, small, medium, large, extraLarge)
