// Reaches Compose foundation's package-private DefaultDebugIndication for indication/DefaultIndication.
package androidx.compose.foundation;

public final class DefaultIndications {
    private DefaultIndications() {
    }

    public static IndicationNodeFactory debug() {
        return DefaultDebugIndication.INSTANCE;
    }
}
