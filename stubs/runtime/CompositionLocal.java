// Stands for a Compose runtime CompositionLocal made with a default value (the real class is
// sealed): local is the real static CompositionLocal it makes.
package runtime;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class CompositionLocal {
    public final ProvidableCompositionLocal<Object> local;

    public CompositionLocal(final Object defaultValue) {
        this.local = CompositionLocalKt.staticCompositionLocalOf(() -> defaultValue);
    }
}
