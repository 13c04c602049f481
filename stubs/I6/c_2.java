// R8 name of kotlinx.coroutines' ContextScope: a CoroutineScope.
package I6;

public interface c_2 extends kotlinx.coroutines.CoroutineScope {
}
