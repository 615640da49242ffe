/*
 * Protobuf-style message holding an int flags field and a list of RepeatedItem entries. One shared
 * default instance is registered when the class loads, and newBuilder, getDefaultInstance and
 * dispatch all start from it. Items and flags are changed only through the static helpers, which
 * write straight into the given message.
 */
package app.ads;

import java.util.Objects;

public final class RepeatedItemsProto extends GeneratedProto<RepeatedItemsProto, RepeatedItemsProtoBuilder> implements ProtoContract {
    private static final RepeatedItemsProto defaultInstance = new RepeatedItemsProto();
    private int flags;
    /**
     * Starts as the shared empty list, so it must be replaced by a mutable copy before the first
     * add.
     */
    private ProtoList<RepeatedItem> items = (ProtoList<RepeatedItem>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        ProtoMessage.registerDefaultInstance(RepeatedItemsProto.class, defaultInstance);
    }

    public static RepeatedItemsProtoBuilder newBuilder() {
        return (RepeatedItemsProtoBuilder) defaultInstance.createBuilder();
    }

    public static void addItem(RepeatedItemsProto proto, RepeatedItem item) {
        Objects.requireNonNull(item);
        ProtoList<RepeatedItem> items = proto.items;
        // This is copy-on-write: an unmodifiable list, such as the shared empty one, is copied
        // first so other messages are not affected; a null item fails before the list is touched.
        if (!items.isModifiable()) {
            proto.items = ProtoMessage.mutableCopy(items);
        }
        proto.items.add(item);
    }

    // Selects the operation by its code.
    @Override
    public final Object dispatch(int method, Object a, Object b) {
        // Codes are shifted down by one, so 1 gives byte 1, 3 the schema, 4 a fresh message, 5 a
        // builder and 6 the default instance, while 2 and anything else give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", RepeatedItem.class};
                RepeatedItemsProto defaultInstance = RepeatedItemsProto.defaultInstance;
                return new RawMessageSchema(defaultInstance, "", objects);
            case 3:
                return new RepeatedItemsProto();
            case 4:
                return new RepeatedItemsProtoBuilder(null);
            case 5:
                return RepeatedItemsProto.defaultInstance;
            default:
                return null;
        }
    }

    public static RepeatedItemsProto getDefaultInstance() {
        return defaultInstance;
    }

    public static void setFlags(RepeatedItemsProto proto, int flags) {
        proto.flags = flags;
    }
}
