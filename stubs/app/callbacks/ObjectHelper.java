// R8 merged static helper (outlined string building, formatDistance, among others).
package app.callbacks;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    /** Appends first then second to builder and returns the whole text. */
    public static String concat(String first, String second, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A distance for the request summary, as the place rows show it: "850 m", "2.3 km". */
    public static String formatDistance(double meters) {
        return app.places.ui.PlaceSearchScreens.formatDistance(meters);
    }

    public static String formatDistance(int meters) {
        return formatDistance((double) meters);
    }

    /** A new icon path (C2.f_2, the PathBuilder) that starts with moveTo(x, y). */
    public static C2.f_2 startPath(float x, float y) {
        return new C2.f_2(0).n(x, y);
    }
}
