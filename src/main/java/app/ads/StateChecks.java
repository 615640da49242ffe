// Stand-in for the ad SDK's precondition helper: a false state fails with the message.
package app.ads;

public final class StateChecks {
    public static void checkState(boolean state, Object message) {
        if (!state) {
            // A null message gives the text "null".
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
