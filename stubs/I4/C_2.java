// R8 name of Firebase's ComponentContainer, for the library copy app/executors/ExecutorFactory only
// (Firebase is not part of this build; compile-only): f = get(Qualified).
package I4;

public interface C_2 {
    Object f(q4.q qualified);
}
