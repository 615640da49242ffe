// Stand-in for protobuf-lite's extension registry; only the empty one is used.
package app.ads;

/**
 * One shared empty registry; getEmpty always returns the same instance.
 */
public final class ExtensionTable {
    private static final ExtensionTable EMPTY = new ExtensionTable();

    public static ExtensionTable getEmpty() {
        return EMPTY;
    }
}
