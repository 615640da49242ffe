// Stand-in for the generated protobuf-lite message of collected signals: the boot time.
package app.ads;

public final class SignalMessage extends GeneratedProto<SignalMessage, Signals> {
    public long bootTime;

    /**
     * Writes straight into the message, so it is used on the builder's current instance.
     */
    public static void setBootTime(SignalMessage message, long bootTime) {
        message.bootTime = bootTime;
    }

    @Override
    public Object dispatch(int method, Object arg1, Object arg2) {
        // Only method 4 is answered; every other method gives null.
        return method == 4 ? new SignalMessage() : null;
    }
}
