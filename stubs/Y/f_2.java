package Y;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stands for androidx.compose.runtime.internal.ComposableLambdaKt as R8 specialised it (Y.f_2):
 * b(key, block, composer) = rememberComposableLambda(key, tracked = true, block). The block is adapted so it
 * gets the composer wrapped; the result is a Y.a_2, so Kotlin `as FunctionN` casts on it pass.
 * Written in Java because rememberComposableLambda is @Composable and is called with an explicit composer.
 */
public final class f_2 {
    private f_2() {
    }

    public static a_2 b(int key, Object block, Composer composer) {
        // The changed flags are always passed as 0.
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(
            key, true, Adapt.block(block), Q.q.unwrap(composer), 0);
        return a_2.of(real, block);
    }
}
