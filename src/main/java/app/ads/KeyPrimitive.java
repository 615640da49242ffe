// Stand-in for the crypto primitive made from a stored key's bytes.
package app.ads;

public final class KeyPrimitive {
    /**
     * Holds the array given, not a copy, so later writes show through.
     */
    public final byte[] key;

    public KeyPrimitive(byte[] key) {
        this.key = key;
    }
}
