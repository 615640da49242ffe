/*
 * Settles a load future once the HTML video web view finishes loading, first linking the
 * configured video listener to the bridge's controller.
 */
package app.ads;

import java.util.Objects;

public final class VideoWebViewListener implements LoadListener {
  public final HtmlVideoLoader adData;
  
  public final ResultFuture callback;
  
  public final WebBridge webBridge;
  
  public VideoWebViewListener(HtmlVideoLoader adData, WebBridge webBridge, ResultFuture callback) {
    this.adData = adData;
    this.webBridge = webBridge;
    this.callback = callback;
  }
  
  @Override
  public final void onLoadFinished(boolean loaded) {
    HtmlVideoLoader loader = this.adData;
    WebBridge webBridge = this.webBridge;
    ResultFuture future = this.callback;
    // Throws before loaded is checked if the loader is null.
    Objects.requireNonNull(loader);
    if (loaded) {
      // The listener is attached only when both it and a video controller exist; otherwise the
      // load still succeeds.
      if (loader.config.listener != null && webBridge.getVideoController() != null)
        webBridge.getVideoController().setListener(loader.config.listener); 
      future.set(future.value);
      return;
    } 
    // A failed load completes the future with an error instead of a value.
    future.setError(new LoadError(1, "Html video Web View failed to load."));
  }
}
