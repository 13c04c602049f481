// R8 name of kotlin stdlib's StringsKt: f0 = isBlank, Z = contains(Char).
package B6;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean f0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean Z(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
