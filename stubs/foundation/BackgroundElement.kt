// Joins the copy's BackgroundElement (androidx/compose/foundation/a_2.java) to Compose foundation's
// background modifier (the real BackgroundElement is internal): the colour is the packed Color value.
package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class BackgroundElement(color: Long, shape: Shape) : Modifier by Modifier.background(Color(color.toULong()), shape)
