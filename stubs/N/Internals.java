// Java reaches material3's Kotlin-internal composition locals (LocalColorScheme, LocalTypography,
// LocalShapes: public JVM getters, `internal` in Kotlin) for the N.Y_2 / N.R1_2 / N.z1_2 adapters.
package N;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Internals {
    private Internals() {}

    public static ProvidableCompositionLocal<ColorScheme> colorScheme() { return ColorSchemeKt.getLocalColorScheme(); }

    public static ProvidableCompositionLocal<Typography> typography() { return TypographyKt.getLocalTypography(); }

    public static ProvidableCompositionLocal<Shapes> shapes() { return ShapesKt.getLocalShapes(); }
}
