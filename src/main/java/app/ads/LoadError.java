// Stand-in for the ad SDK's load failure: an error code and a message.
package app.ads;

/**
 * Checked failure that carries the load error's code alongside its message.
 */
public final class LoadError extends Exception {
    public final int code;

    public LoadError(int code, String message) {
        super(message);
        // Kept apart from the message, so callers can branch on it without parsing text.
        this.code = code;
    }
}
