// R8 name of Firebase's Qualified (an annotation-qualified type), for the library copy
// app/executors/ExecutorFactory only (compile-only).
package q4;

public final class q {
    public final Class qualifier;
    public final Class type;

    public q(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
