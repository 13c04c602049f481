// Hands on to kotlin stdlib's listOf(element) (the single-element immutable list OkHttp's
// NullProxySelector returns).
package collect;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProxyUtils {
    private ProxyUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
