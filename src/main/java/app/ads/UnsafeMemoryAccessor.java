/*
 * Serves two roles. It reads and writes raw memory and fields through a base accessor, picking
 * big- or little-endian helpers by the platform's byte order. It also validates, parses and
 * creates key protos from a key format. Float and double access reuse the int and long paths
 * through bit conversions.
 */
package app.ads;

import app.runtime.BaseAccessor;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    public UnsafeMemoryAccessor(KeyHandler keyHandler, Class type) {
        super(type);
    }

    /**
     * Builds a key by copying the format's params, filling the key value with newly generated
     * random bytes of the requested size, and clearing the version.
     */
    public static final KeyProto buildKey(KeyFormatProto format) {
        MessageBuilder builder = KeyProto.newBuilder();
        KeyParams params = format.getParams();
        // The same check runs before each setter. If this builder has already built a key, it
        // copies the instance and clears the built flag.
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        KeyProto.setParams((KeyProto) builder.instance, params);
        // A key size of 32 yields 32 random bytes, copied whole into the key value (offset 0, full
        // length).
        byte[] keyBytes = RandomBytes.generate(format.getKeySize());
        ByteSequence keyValue = ByteSequence.copyFrom(keyBytes, 0, keyBytes.length);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        KeyProto.setKeyValue((KeyProto) builder.instance, keyValue);
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        KeyProto.clearVersion((KeyProto) builder.instance);
        return (KeyProto) builder.build();
    }

    @Override
    public byte getByte(long address) {
        // Reads one byte through libcore Memory at the address narrowed to int.
        return Memory.peekByte((int) address);
    }

    @Override
    public void putByte(Object obj, long offset, byte value) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            MemoryUtil.putByteBigEndian(obj, offset, value);
        } else {
            MemoryUtil.putByteLittleEndian(obj, offset, value);
        }
    }

    @Override
    public void validateKeyFormat(ProtoObject message) {
        KeyFormatProto format = (KeyFormatProto) message;
        // Validates the key size first and then the params; either check can throw.
        KeySizes.validate(format.getKeySize());
        KeyHandler.validateParams(format.getParams());
    }

    @Override
    public boolean getBoolean(Object obj, long offset) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            return MemoryUtil.getBooleanBigEndian(obj, offset);
        }
        return MemoryUtil.getBooleanLittleEndian(obj, offset);
    }

    @Override
    public ProtoObject parseKeyFormat(ByteSequence bytes) {
        return KeyFormatProto.parseFrom(bytes, ExtensionTable.getEmpty());
    }

    @Override
    public void putBoolean(Object obj, long offset, boolean value) {
        if (MemoryUtil.IS_BIG_ENDIAN) {
            // A boolean is stored as one byte: 1 for true, 0 for false.
            MemoryUtil.putByteBigEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        } else {
            MemoryUtil.putByteLittleEndian(obj, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public float getFloat(Object obj, long offset) {
        // Reads the int and reinterprets its bits, so 0x3F800000 reads as 1.0f.
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override
    public Object createKey(ProtoObject message) {
        return buildKey((KeyFormatProto) message);
    }

    @Override
    public void putFloat(Object obj, long offset, float value) {
        putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override
    public double getDouble(Object obj, long offset) {
        // Same scheme with 64 bits: 0x3FF0000000000000L reads as 1.0.
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override
    public void putDouble(Object obj, long offset, double value) {
        putLong(obj, offset, Double.doubleToLongBits(value));
    }

    @Override
    public void copyBytes(long address, byte[] bytes, long index, long length) {
        // Copies length bytes from the address into bytes, starting at index. The address, index
        // and length are all narrowed to int.
        Memory.peekByteArray((int) address, bytes, (int) index, (int) length);
    }
}
