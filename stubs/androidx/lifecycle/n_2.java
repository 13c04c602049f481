// R8 name of androidx.lifecycle's Lifecycle.Event: the same constants in the same order, so
// of(event) maps a real event by its ordinal.
package androidx.lifecycle;

public enum n_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    public static n_2 of(Lifecycle.Event event) {
        return values()[event.ordinal()];
    }
}
