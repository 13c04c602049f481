package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Stands for androidx.compose.runtime.Composer under the readable names the theme code calls (changed and
 * consume are Composer's own). Written in Java because Composer is a sealed Kotlin interface; Q.q, the
 * composer the compiled-form code receives, implements it.
 */
public interface ComposerState extends Composer {
    default void beginRestartGroup(int key) {
        startRestartGroup(key);
    }

    default boolean isSkipping() {
        return getSkipping();
    }

    default void skipGroupToEnd() {
        skipToGroupEnd();
    }

    default void beginDefaults() {
        startDefaults();
    }

    default boolean isDefaultsInvalid() {
        return getDefaultsInvalid();
    }

    default void finishDefaults() {
        endDefaults();
    }

    /** endRestartGroup: the scope whose updateBlock re-runs the group, or null when nothing can restart it */
    default ScopeUpdater finishRestartGroup() {
        ScopeUpdateScope scope = endRestartGroup();
        return scope == null ? null : new ScopeUpdater(scope);
    }
}
