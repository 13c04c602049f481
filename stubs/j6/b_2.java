// R8 name of kotlin stdlib's ArraysKt: A0 = asList (listOf(vararg)).
package j6;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> A0(T[] array) {
        return ArraysKt.asList(array);
    }
}
