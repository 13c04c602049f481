package Q;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Helper of the Q.* adapters (no library class): reaches runtime members that are internal in Kotlin but
 * public on the JVM, and invokes project blocks with plain Java casts (a Kotlin `as FunctionN` checks the
 * arity, which objects implementing several FunctionN fail).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Internals {
    private Internals() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    public static Object invoke2(Object block, Object p1, Object p2) {
        return ((Function2) block).invoke(p1, p2);
    }

    public static Object invoke3(Object block, Object p1, Object p2, Object p3) {
        return ((Function3) block).invoke(p1, p2, p3);
    }

    public static Object invoke4(Object block, Object p1, Object p2, Object p3, Object p4) {
        return ((Function4) block).invoke(p1, p2, p3, p4);
    }
}
