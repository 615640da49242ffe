// Stand-in for a generated protobuf-lite crypto key format message: parameters and key size.
package app.ads;

public final class KeyFormatProto implements ProtoObject {
    public KeyParams params;
    public int keySize;

    public KeyParams getParams() {
        return params;
    }

    public int getKeySize() {
        return keySize;
    }

    /**
     * Always throws: GeneratedProto.parseMessage cannot parse without a schema reader.
     */
    public static KeyFormatProto parseFrom(ByteSequence input, ExtensionTable extensions) {
        return GeneratedProto.parseMessage(new KeyFormatProto(), input, extensions);
    }
}
