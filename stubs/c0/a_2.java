package c0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stands for androidx.compose.ui.ComposedModifierKt (R8 name c0.a_2): b = Modifier.composed(inspectorInfo,
 * factory), d = Composer.materializeModifier. Java, because materializeModifier is internal to Kotlin
 * callers. A compiled-form factory is called by real Compose, so it gets the composer wrapped.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {
    }

    public static p_2 b(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return p_2.of(ComposedModifierKt.composed(p_2.unwrap(modifier), inspectorInfo, new Factory(factory)));
    }

    public static p_2 d(Composer composer, Modifier modifier) {
        return p_2.of(ComposedModifierKt.materializeModifier(Q.q.unwrap(composer), p_2.unwrap(modifier)));
    }

    /** A compiled-form composed factory as real Compose calls it: (modifier, composer, changed). */
    private static final class Factory implements Function3<Modifier, Composer, Integer, Modifier> {
        private final Function3 block;

        Factory(Function3 block) {
            this.block = block;
        }

        @Override
        public Modifier invoke(Modifier modifier, Composer composer, Integer changed) {
            return (Modifier) block.invoke(modifier, Q.q.wrap(composer), changed);
        }
    }
}
