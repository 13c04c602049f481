// Stands for androidx.compose.material3.MaterialThemeKt: a = MaterialTheme(colorScheme, shapes,
// typography, content), R8 shape without $default. The scheme, shapes and typography come in as the
// N.V_2 / N.x1_2 / N.P1_2 copies and go to the real theme as real objects.
package N

import Q.Bridge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

object B0_2 {
    @JvmStatic
    fun a(colorScheme: V_2, shapes: x1_2, typography: P1_2, content: Any, composer: Composer, changed: Int) {
        val scheme = colorScheme.toReal()
        val realShapes = shapes.toReal()
        val realTypography = typography.toReal()
        Bridge.run(composer) {
            MaterialTheme(scheme, realShapes, realTypography) { Bridge.content2(content) }
        }
    }
}
