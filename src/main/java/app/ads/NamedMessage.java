// Stand-in for a generated protobuf-lite message with a name field.
package app.ads;

public final class NamedMessage extends GeneratedProto<NamedMessage, MessageBuilder<NamedMessage, ?>> {
    public String name;

    /**
     * Throws ClassCastException when message is not a NamedMessage.
     */
    public static void setName(Object message, String name) {
        ((NamedMessage) message).name = name;
    }

    @Override
    public Object dispatch(int method, Object arg1, Object arg2) {
        // Only method 4, new instance, is answered; every other method gives null.
        return method == 4 ? new NamedMessage() : null;
    }
}
