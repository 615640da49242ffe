// Stand-in for a crypto library's key size validator. The valid sizes belong to the key type and are
// not in the app, so validate checks nothing.
package app.ads;

public final class KeySizes {
    /**
     * Accepts any size, zero and negatives included; nothing throws.
     */
    public static void validate(int keySize) {
    }
}
