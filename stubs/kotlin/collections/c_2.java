// R8 name of kotlin stdlib's ArraysKt/CollectionsKt statics: s0 = filterNotNull; n0 = a throwing
// null check (the value must not be null).
package kotlin.collections;

import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> s0(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static void n0(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }
}
