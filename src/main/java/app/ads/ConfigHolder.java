/*
 * Mutable holder for optional per-format load listeners, plus two maps from template name to
 * custom template load and click listeners; unset listeners stay null.
 */
package app.ads;

public final class ConfigHolder {
  public AppInstallAdLoadListener appInstallListener;
  
  public ContentAdLoadListener contentListener;
  
  public BannerAdLoadListener bannerListener;
  
  public UnifiedAdLoadListener unifiedListener;
  
  public CustomFormatListener customFormatListener;
  
  public final collection.KeyedArrayMap<String, CustomTemplateLoadListener> templateListeners = new collection.KeyedArrayMap<>();
  
  public final collection.KeyedArrayMap<String, CustomClickListener> templateClickListeners = new collection.KeyedArrayMap<>();
}
