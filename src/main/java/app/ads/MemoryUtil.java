// Stand-in for protobuf-lite's Unsafe helpers: a single byte is read or written inside the aligned
// int that holds it, at the byte's place for the platform's byte order.
package app.ads;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Reads or writes one byte through the 4-byte-aligned int that contains it, at offset & ~3. The
 * shift selects the byte's 8 bits according to the byte order.
 */
public final class MemoryUtil {
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    /**
     * Looked up once when the class loads. If the lookup fails, the IllegalStateException aborts
     * class initialization and every later use of MemoryUtil fails.
     */
    private static final Unsafe UNSAFE = unsafe();

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void putByteBigEndian(Object obj, long offset, byte value) {
        // In big-endian order the lowest address is the high byte, so the shift is (3 - (offset &
        // 3)) * 8. For offset 5, ~5 & 3 = 2, which gives a shift of 16.
        putByte(obj, offset, value, (int) ((~offset & 3) << 3));
    }

    public static void putByteLittleEndian(Object obj, long offset, byte value) {
        // In little-endian order the byte at offset & 3 sits that many bytes up from the low end.
        // Offset 5 gives a shift of 8.
        putByte(obj, offset, value, (int) ((offset & 3) << 3));
    }

    public static boolean getBooleanBigEndian(Object obj, long offset) {
        // Casting the shifted int to byte keeps only the selected 8 bits, so any nonzero byte
        // reads as true.
        return (byte) (UNSAFE.getInt(obj, offset & ~3L) >>> ((~offset & 3) << 3)) != 0;
    }

    public static boolean getBooleanLittleEndian(Object obj, long offset) {
        return (byte) (UNSAFE.getInt(obj, offset & ~3L) >>> ((offset & 3) << 3)) != 0;
    }

    private static void putByte(Object obj, long offset, byte value, int shift) {
        // Clears the target byte's bits in the word. The new value is then masked with 0xff, so a
        // negative byte's sign extension cannot touch the other three bytes.
        int word = UNSAFE.getInt(obj, offset & ~3L) & ~(0xff << shift);
        UNSAFE.putInt(obj, offset & ~3L, word | ((value & 0xff) << shift));
    }
}
