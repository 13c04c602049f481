// R8 name of kotlin stdlib's CollectionsKt: V0 = Collection.plus(Iterable), an ArrayList.
package j6;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    public static ArrayList V0(Collection first, Iterable second) {
        // The list that plus returns is copied again here.
        return new ArrayList(CollectionsKt.plus(first, second));
    }
}
