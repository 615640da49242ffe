// Stand-in for the dependency-injection provider: supplies a value on get().
package app.ads;

/**
 * get() supplies the value; whether it is new or shared is the source's choice.
 */
public interface DependencySource<T> {
    T get();
}
