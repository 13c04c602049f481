// Stands for androidx.lifecycle.compose.LifecycleStartStopEffectScope under the cleaned-up name (the scope of a
// LifecycleStartEffect): the real class is final, so this is the same thing, a LifecycleOwner over the
// effect's lifecycle.
package host;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleHost implements LifecycleOwner {
    private final Lifecycle lifecycle;

    public LifecycleHost(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
