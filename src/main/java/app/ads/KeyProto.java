// Stand-in for a generated protobuf-lite crypto key message: parameters, key bytes and version.
package app.ads;

public final class KeyProto extends GeneratedProto<KeyProto, MessageBuilder<KeyProto, ?>> {
    /**
     * Shared message that every builder from newBuilder is made from.
     */
    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();

    public KeyParams params;
    public ByteSequence keyValue;
    public int version;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder<>(DEFAULT_INSTANCE);
    }

    public static void setParams(KeyProto key, KeyParams params) {
        key.params = params;
    }

    public static void setKeyValue(KeyProto key, ByteSequence keyValue) {
        key.keyValue = keyValue;
    }

    /**
     * Puts version back to zero, the int default.
     */
    public static void clearVersion(KeyProto key) {
        key.version = 0;
    }

    @Override
    public Object dispatch(int method, Object arg1, Object arg2) {
        // Only code 4 is answered, with a fresh message; any other code, 5 included, gives null,
        // so createBuilder on a KeyProto returns null.
        return method == 4 ? new KeyProto() : null;
    }
}
