// Stands for androidx.core ViewCompat's static map of view property animators, under the
// cleaned-up name the side-sheet copy reads it by.
package views;

import java.util.WeakHashMap;

public final class MapViewModel {
    public static WeakHashMap viewMap = new WeakHashMap();

    private MapViewModel() {
    }
}
