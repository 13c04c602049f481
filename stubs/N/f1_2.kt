// Stands for androidx.compose.material3.ProgressIndicatorKt: b = LinearProgressIndicator(progress
// lambda, modifier) (determinate), c = LinearProgressIndicator(modifier) (indeterminate); both called in
// source form from app/update/UpdateUi.kt.
package N

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object f1_2 {
    /**
     * Every parameter but progress and modifier keeps its library default here.
     */
    @Composable
    fun b(progress: () -> Float, modifier: Modifier = Modifier) {
        LinearProgressIndicator(progress = progress, modifier = modifier)
    }

    @Composable
    fun c(modifier: Modifier = Modifier) {
        LinearProgressIndicator(modifier = modifier)
    }
}
