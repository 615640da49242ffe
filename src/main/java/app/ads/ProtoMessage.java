/*
 * Message type with one int field, read through getFlags and written through setFlags. A static
 * default instance is created and registered when the class loads. Builders, parsing and the
 * generic dispatch all start from that instance.
 */
package app.ads;

public final class ProtoMessage extends GeneratedProto<ProtoMessage, ProtoBuilder> implements ProtoContract {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int zzb;
    private int zze;

    static {
        // Registering during class initialisation makes the default instance available before any
        // parse or builder call.
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedProto.registerDefaultInstance(ProtoMessage.class, instance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Parsing is delegated to the generic parser, with the default instance as the template.
     */
    public static ProtoMessage parseFrom(ByteSequence input, ExtensionTable registry) {
        return GeneratedProto.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static void setFlags(ProtoMessage message, int flags) {
        message.zzb = flags;
    }

    // Answers the generic message operations: initialization state, schema, new instances and the default instance.
    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        // Cases are offset by one. Method 1 reaches case 0 and reports initialized as 1, 3 returns
        // the schema, 4 a new message, 5 a new builder and 6 the default instance. Any other
        // method returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getFlags() {
        return this.zzb;
    }
}
