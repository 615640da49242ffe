// Stand-in for the dependency-injection module that holds one value.
package app.ads;

public final class ValueModule {
    /**
     * Stays null until a value is assigned.
     */
    public Object value;
}
