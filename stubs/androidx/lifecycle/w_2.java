// R8 name of androidx.lifecycle's LifecycleOwner; of(owner) gives a real owner under this name.
package androidx.lifecycle;

public interface w_2 extends LifecycleOwner {
    static w_2 of(final LifecycleOwner owner) {
        if (owner instanceof w_2) return (w_2) owner;
        // The method reference makes a new object on each call, so d sees an owner that is not the
        // one the lifecycle passed and that carries none of its other interfaces, whereas
        // LifecycleEventObserver.onStateChanged hands on the owner itself.
        return owner::getLifecycle;
    }
}
