// Stand-in for a stored crypto key message: its key bytes.
package app.ads;

public interface StoredKey {
    /**
     * Returns the key's raw bytes.
     */
    ByteSequence getKeyValue();
}
