// Stand-in for the builder of the collected signals message, which the signal tasks fill.
package app.ads;

public final class Signals extends MessageBuilder<SignalMessage, Signals> {
    /**
     * Starts from a new message, never from a shared one.
     */
    public Signals() {
        super(new SignalMessage());
    }
}
