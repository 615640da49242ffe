/*
 * Receives the loaded custom-format ad and passes it, rebuilt by the wrapper's buildAd together
 * with the wrapper itself, to the listener that the wrapper holds.
 */
package app.ads;

public final class CustomFormatAdForwarder extends CustomFormatAdCallbackStub {
    public final CustomFormatAdListenerWrapper listener;

    public CustomFormatAdForwarder(CustomFormatAdListenerWrapper listener) {
        this.listener = listener;
    }

    @Override
    public final void onCustomFormatAdLoaded(CustomFormatAdSource ad) {
        CustomFormatAdListenerWrapper wrapperListener = listener;
        wrapperListener.listener.onCustomFormatAdLoaded(CustomFormatAdListenerWrapper.buildAd(wrapperListener, ad));
    }
}
