// Stand-in for the ad SDK's page-load callback of an ad webview.
package app.ads;

/**
 * loaded reports whether the page load ended in success.
 */
public interface LoadListener {
    void onLoadFinished(boolean loaded);
}
