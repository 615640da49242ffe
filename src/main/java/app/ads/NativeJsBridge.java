// Stand-in for the ad SDK's bridge to the native JavaScript side: messages go through messenger.
package app.ads;

public final class NativeJsBridge {
    /**
     * Stays null until a messenger is assigned.
     */
    public JsMessageTarget messenger;
}
