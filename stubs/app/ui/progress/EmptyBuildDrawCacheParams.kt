// The empty BuildDrawCacheParams of the CacheDrawScope copy (app/ui/progress/CacheDrawScope.kt),
// its source before any is set (no size, left to right, density 1).
package app.ui.progress

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object EmptyBuildDrawCacheParams : BuildDrawCacheParams {
  override val size: Size = Size.Unspecified
  override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
  override val density: Density = Density(1f, 1f)
}
