// Stands for dagger.internal.Provider, the base of the generated SwitchingProviders: a
// javax.inject.Provider, so Hilt's ViewModel map and DoubleCheck take it as it is.
package D5

interface c_2<T> : javax.inject.Provider<T>
