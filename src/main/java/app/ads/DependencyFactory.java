// Stand-in for the dependency-injection factory: makes the value it stands for on each get().
package app.ads;

/**
 * Each get() makes the value anew, so two calls may differ.
 */
public interface DependencyFactory<T> {
    T get();
}
