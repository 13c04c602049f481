// R8 name of dagger's Provider (the SwitchingProvider base of the generated DI in app/di): get().
package D5;

public interface c_2<T> {
    T get();
}
