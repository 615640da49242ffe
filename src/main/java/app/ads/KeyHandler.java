// Stand-in for a crypto key manager's key type handler. The rules for valid key parameters belong
// to the key type and are not in the app, so validateParams checks nothing.
package app.ads;

public final class KeyHandler {
    /**
     * Accepts every parameter set, including null; nothing is checked.
     */
    public static void validateParams(KeyParams params) {
    }
}
