// Stand-in for the ad SDK's callback when an ad's HTML has loaded.
package app.ads;

public interface StateCallback {
    /**
     * Called once the ad's HTML has loaded.
     */
    void onHtmlLoaded(boolean webLiteFriendly);
}
