// R8 name of androidx.lifecycle's LifecycleEventObserver: d = onStateChanged. A real lifecycle
// calls onStateChanged, which hands the owner and event on to d under their R8 names.
package androidx.lifecycle;

public interface u_2 extends LifecycleEventObserver {
    void d(w_2 owner, n_2 event);

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        d(w_2.of(source), n_2.of(event));
    }
}
