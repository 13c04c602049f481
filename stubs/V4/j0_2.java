// R8 name of maps-compose's MapUpdaterState, for the library copy app/ui/ScreenContentLambda.kt
// index 0 only (compile-only, see V4/copies.kt): a = mergeDescendants, b = contentDescription,
// c = cameraPositionState, d = contentPadding, e = locationSource, h = mapColorScheme; a() the
// MapProperties and b() the MapUiSettings, field by field.
package V4;

public final class j0_2 {
    public interface Value {
        Object getValue();
    }

    public static final class Properties {
        public Object a, b, c, d, e, f, g, h, i;
    }

    public static final class UiSettings {
        public Object a, b, c, d, e, f, g, h, i, j;
    }

    public Value a, b, c, d, e, h;
    private final Properties properties = new Properties();
    private final UiSettings uiSettings = new UiSettings();

    public Properties a() {
        return properties;
    }

    public UiSettings b() {
        return uiSettings;
    }
}
