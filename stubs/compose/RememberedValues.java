// Stands for androidx.compose.runtime.Composer.Companion.Empty (the empty-slot sentinel, Q.m_2.a) under the
// cleaned-up name the request flow's compiled-form Java uses.
package compose;

public final class RememberedValues {
    public static final Object EMPTY = Q.m_2.a;

    private RememberedValues() {
    }
}
