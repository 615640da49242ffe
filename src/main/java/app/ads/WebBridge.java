// Stand-in for the ad SDK's ad webview bridge: gives the video controller of the page.
package app.ads;

public interface WebBridge {
    VideoController getVideoController();

    /** The page's video controller; its listener receives video events. */
    interface VideoController {
        /**
         * Typed as Object, so the listener's type is not checked when compiling.
         */
        void setListener(Object listener);
    }
}
