// Stands for androidx.compose.ui.Modifier.Companion (the empty modifier) under the cleaned-up name the
// request flow's compiled-form Java uses.
package ui;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;

    private ModifierCompanion() {
    }
}
