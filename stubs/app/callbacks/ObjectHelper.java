// R8 merged static helper (outlined string building, among others).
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
}
