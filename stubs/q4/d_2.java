// R8 name of Firebase's ComponentFactory, for the library copy app/executors/ExecutorFactory only
// (compile-only): b = create(container).
package q4;

public interface d_2 {
    Object b(I4.C_2 container);
}
