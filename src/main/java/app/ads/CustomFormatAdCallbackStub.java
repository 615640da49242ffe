// Stand-in for the ad SDK's callback of loaded custom-format ads.
package app.ads;

/**
 * Subclasses receive each loaded custom-format ad as the service delivers it.
 */
public abstract class CustomFormatAdCallbackStub {
    public abstract void onCustomFormatAdLoaded(CustomFormatAdSource ad);
}
