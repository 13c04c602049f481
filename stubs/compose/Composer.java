// Stands for androidx.compose.runtime.Composer under the cleaned-up name the request flow's compiled-form
// Java uses (its own members plus end(isNode), the composer's group/node end). Q.q implements it.
package compose;

public interface Composer extends androidx.compose.runtime.Composer {
    default void end(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }
}
