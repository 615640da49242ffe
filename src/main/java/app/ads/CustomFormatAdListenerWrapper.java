// Stand-in for the ad SDK's wrapper of the app's custom-format ad listener. buildAd gives the ad
// handed to the listener; no SDK object wraps it here, so it is the loaded source itself.
package app.ads;

public final class CustomFormatAdListenerWrapper {
    public final Listener listener;

    public CustomFormatAdListenerWrapper(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the source unchanged; the wrapper argument is not used.
     */
    public static Object buildAd(CustomFormatAdListenerWrapper wrapper, CustomFormatAdSource source) {
        return source;
    }

    /** The app's listener of loaded custom-format ads. */
    public interface Listener {
        /**
         * Receives what buildAd returns, typed only as Object.
         */
        void onCustomFormatAdLoaded(Object ad);
    }
}
