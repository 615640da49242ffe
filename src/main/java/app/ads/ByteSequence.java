// Stand-in for protobuf-lite's immutable byte string.
package app.ads;

import java.util.Arrays;

public final class ByteSequence {
    private final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyFrom(byte[] bytes, int offset, int length) {
        // Copies the range from offset up to offset plus length, so offset 2 with length 3 keeps
        // source indices 2, 3 and 4.
        return new ByteSequence(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public byte[] toByteArray() {
        // Returns a clone, so callers cannot change the stored bytes.
        return bytes.clone();
    }
}
