// Stand-in for the ad SDK's HTML video loader: its config holds the video listener.
package app.ads;

public final class HtmlVideoLoader {
    public final Config config = new Config();

    /** The loader's settings; listener receives the page's video events. */
    public static final class Config {
        /**
         * Null until assigned; typed Object, so any listener fits.
         */
        public Object listener;
    }
}
