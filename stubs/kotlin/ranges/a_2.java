// R8 name of kotlin stdlib's RangesKt: o = coerceAtLeast, p = coerceAtMost (Float).
package kotlin.ranges;

public final class a_2 {
    private a_2() {
    }

    public static float o(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float p(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
