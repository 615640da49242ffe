// Stand-in for two base classes that UnsafeMemoryAccessor stands on: protobuf-lite's memory accessor
// (int and long access through sun.misc.Unsafe; the subclass adds the rest) and a crypto key
// manager's key factory (built for a key format class; the subclass validates, parses and creates).
package app.runtime;

import app.ads.ByteSequence;
import app.ads.ProtoObject;

import sun.misc.Unsafe;

public abstract class BaseAccessor {
    public final Unsafe unsafe;
    public final Class keyFormatClass;

    /**
     * Memory-access use: keyFormatClass stays null here.
     */
    protected BaseAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
        this.keyFormatClass = null;
    }

    /**
     * Key-factory use: unsafe stays null, so the int and long accessors below work only with the
     * Unsafe constructor.
     */
    protected BaseAccessor(Class keyFormatClass) {
        this.unsafe = null;
        this.keyFormatClass = keyFormatClass;
    }

    public int getInt(Object obj, long offset) {
        return unsafe.getInt(obj, offset);
    }

    public void putInt(Object obj, long offset, int value) {
        unsafe.putInt(obj, offset, value);
    }

    public long getLong(Object obj, long offset) {
        return unsafe.getLong(obj, offset);
    }

    public void putLong(Object obj, long offset, long value) {
        unsafe.putLong(obj, offset, value);
    }

    /**
     * Takes a raw address, unlike the object and offset pairs around it.
     */
    public abstract byte getByte(long address);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract double getDouble(Object obj, long offset);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void copyBytes(long address, byte[] bytes, long index, long length);

    /**
     * These three serve the key-factory use, and the memory methods above serve the other use.
     */
    public abstract void validateKeyFormat(ProtoObject format);

    public abstract ProtoObject parseKeyFormat(ByteSequence bytes);

    public abstract Object createKey(ProtoObject format);
}
