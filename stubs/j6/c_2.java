// R8 name of kotlin stdlib's CollectionsKt: D0 = collectionSizeOrDefault.
package j6;

import java.util.Collection;

public final class c_2 {
    private c_2() {
    }

    public static int D0(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
