// Stands for Compose ui's DrawResult (its constructor is internal) in the CacheDrawScope copy
// (app/ui/progress/CacheDrawScope.kt): the block that draws with the cached values.
package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawingLayer {
  var drawer: (DrawScope.() -> Unit)? = null
}
