/*
 * Orders two objects by a sequence of key extractors, moving to the next key only on a tie.
 */
package app.places.ui;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class ChainedComparator implements Comparator {

    public final Function1[] comparators;

    public ChainedComparator(Function1[] comparators) {
        this.comparators = comparators;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = 0;
        // Each extractor runs on both objects. The first nonzero result decides; if every key
        // ties, or the array is empty, the result is 0.
        for (Function1 extractor : this.comparators) {
            int c = PlaceSearchScreens.compareNullable(
                    (Comparable) extractor.invoke(a),
                    (Comparable) extractor.invoke(b));
            if (c != 0) { result = c; break; }
        }
        return result;
    }
}
