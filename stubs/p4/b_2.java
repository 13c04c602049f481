// R8 name of Firebase's @Blocking executor qualifier, for the library copy app/executors/ExecutorFactory
// only (compile-only).
package p4;

public @interface b_2 {
}
