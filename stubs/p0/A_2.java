package p0;

import kotlin.collections.EmptyList;

/** Stands for androidx.compose.ui.graphics.vector.VectorKt (R8 name p0.A_2): a = EmptyPath. */
public final class A_2 {
    public static final EmptyList a = EmptyList.INSTANCE;

    private A_2() {
    }
}
