/*
 * Adapts one target object to many callback interfaces at once: each method casts target to the
 * collaborator it needs, and requestedType picks the branch in reset and accept. Event notifiers
 * build an AdEvent and route it through dispatchEvent, which serializes it, logs it and sends it
 * over the target bridge. The mediation callbacks check for the main thread and forward to a
 * MediationAdapterListener. reportVisibleViews collects the root views of visible sessions in
 * elevation order, and initializeFlags sets up the shared flag store once. onResult and reset
 * share the holder's lock for the pending ad.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public final class AdCallbackAdapter implements LoaderFactory, MediationBannerAdCallback, MediationInterstitialAdCallback, MediationNativeAdCallback, ResultListener, LoadListener, BuilderEdit, BackgroundTask, EventCallback, ViewStateProcessor {
  /**
   * Selects the branch in reset and accept; the other methods ignore it.
   */
  public final int requestedType;
  /**
   * Holds whichever collaborator the called method expects; a call made with the wrong kind of
   * target fails with ClassCastException.
   */
  public final Object target;

  public AdCallbackAdapter(Object target, int requestedType) {
    this.requestedType = requestedType;
    this.target = target;
  }
  
  @Override
  public final LoadedAd loadAd(LoadRequest request) {
    return ((AdLoader)this.target).load(request);
  }
  
  @Override
  public final void reportVisibleViews(View view, JSONObject state, ViewVisitor visitor, boolean recurse) {
    // Root views to visit, kept in ascending Z order; it stays empty when no registry exists, so
    // the visitor is then never called.
    ArrayList<View> arrayList = new ArrayList<>();
    SessionRegistry registry = SessionRegistry.instance;
    if (registry != null) {
      Collection<AdSession> collection = registry.getSessions();
      int i = collection.size();
      // Identity map used as a set of roots already added, so several sessions under one window
      // add that root only once; its capacity is derived from the session count.
      IdentityHashMap<View, View> identityHashMap = new IdentityHashMap<>(i + i + 3);
      sessions:
      for (AdSession session : collection) {
        View sessionView = session.getView();
        // Only sessions whose view is attached to a window and shown are considered.
        if (sessionView != null && sessionView.isAttachedToWindow() && sessionView.isShown()) {
          // a fully transparent view or ancestor hides the session
          View current = sessionView;
          while (current != null) {
            if (current.getAlpha() == 0.0F)
              continue sessions;
            // Walking upward ends at the first parent that is not a View.
            ViewParent viewParent = current.getParent();
            if (viewParent instanceof View) {
              current = (View)viewParent;
            } else {
              current = null;
            } 
          } 
          View rootView = sessionView.getRootView();
          if (rootView != null && !identityHashMap.containsKey(rootView)) {
            identityHashMap.put(rootView, rootView);
            float z = rootView.getZ();
            // keep root views sorted by elevation
            for (i = arrayList.size(); i > 0; i--) {
              if (!(arrayList.get(i - 1).getZ() > z))
                break; 
            } 
            // Inserts after every root whose Z is no greater than this one, so equal Z keeps
            // arrival order; roots arriving with Z 4, 1, 4 end up as [1, 4, 4], with the second 4
            // placed after the first.
            arrayList.add(i, rootView);
          } 
        } 
      } 
    } 
    int j = arrayList.size();
    // Visits the roots from lowest Z up, passing the target as the processor for each tree.
    for (int i = 0; i < j; i++)
      ((ViewTreeWalker)visitor).visit(arrayList.get(i), (ViewStateProcessor)this.target, state); 
  }
  
  /**
   * A built builder is copied before it is changed. Clearing built lets later edits skip the
   * copy.
   */
  @Override
  public final void applyName(MessageBuilder builder) {
    String str = (String)this.target;
    if (builder.built) {
      builder.copyOnWrite();
      builder.built = false;
    } 
    NamedMessage.setName(builder.instance, str);
  }
  
  /**
   * Reports a native object that could not be created, tagged with its id, through dispatchEvent.
   */
  public final void notifyCreationFailed(long objectId) {
    AdEvent event = new AdEvent("creation");
    event.objectId = objectId;
    event.eventName = "nativeObjectNotCreated";
    dispatchEvent(event);
  }
  
  @Override
  public final void onResult(Object result) {
    PendingAd pendingAd = (PendingAd)result;
    // Locking the holder keeps the storing and starting of the new ad from interleaving with reset
    // clearing it; start runs while the lock is still held.
    synchronized ((PendingAdHolder)this.target) {
      ((PendingAdHolder)this.target).current = pendingAd;
      ((PendingAdHolder)this.target).current.start();
      return;
    } 
  }
  
  /**
   * Builds an interstitial load-failure event that carries the id and the error code; the rewarded
   * variants below differ only in event type and name.
   */
  public final void notifyInterstitialLoadFailed(long objectId, int errorCode) {
    AdEvent event = new AdEvent("interstitial");
    event.objectId = objectId;
    event.eventName = "onAdFailedToLoad";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  public final void notifyRewardedLoadFailed(long objectId, int errorCode) {
    AdEvent event = new AdEvent("rewarded");
    event.objectId = objectId;
    event.eventName = "onRewardedAdFailedToLoad";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  public final void notifyRewardedShowFailed(long objectId, int errorCode) {
    AdEvent event = new AdEvent("rewarded");
    event.objectId = objectId;
    event.eventName = "onRewardedAdFailedToShow";
    event.errorCode = errorCode;
    dispatchEvent(event);
  }
  
  /**
   * Serializes the event once and uses the same string for both the log line and the bridge, so
   * the log matches what is sent.
   */
  public final void dispatchEvent(AdEvent event) {
    String str = AdEvent.serialize(event);
    // With an empty serialization only the prefix is logged.
    AdLog.info((str.length() != 0) ? "Dispatching AFMA event on publisher webview: ".concat(str) : new String("Dispatching AFMA event on publisher webview: "));
    ((EventBridge)this.target).sendEvent(str);
  }
  
  @Override
  public final void onAdClosed() {
    // Each forwarding callback below follows this pattern: it requires the main thread, logs the
    // call, forwards to the target listener and logs a RemoteException instead of rethrowing it.
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdClosed.");
    try {
      ((MediationAdapterListener)this.target).onAdClosed();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onAdFailedToShow(AdError adError) {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdFailedToShow.");
    int i = adError.getCode();
    String str1 = adError.getMessage();
    String str2 = adError.getDomain();
    // The capacity is only a size hint: 87 covers the fixed text plus room for the code, and
    // String.valueOf turns a null message or domain into "null"; message "x" and domain "d" give
    // 89.
    AdLog.warn((new StringBuilder(String.valueOf(str1).length() + 87 + String.valueOf(str2).length())).append("Mediation ad failed to show: Error Code = ").append(i).append(". Error Message = ").append(str1).append(" Error Domain = ").append(str2).toString());
    try {
      ((MediationAdapterListener)this.target).onAdFailedToShowWithError(adError.zza());
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onAdFailedToShow(String message) {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdFailedToShow.");
    // String.valueOf keeps a null message from breaking the log line, while the listener still
    // receives the original, possibly null, message.
    String str = String.valueOf(message);
    AdLog.warn((str.length() != 0) ? "Mediation ad failed to show: ".concat(str) : new String("Mediation ad failed to show: "));
    try {
      ((MediationAdapterListener)this.target).onAdFailedToShowWithMessage(message);
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onAdLeftApplication() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdLeftApplication.");
    try {
      ((MediationAdapterListener)this.target).onAdLeftApplication();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onAdOpened() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onAdOpened.");
    try {
      ((MediationAdapterListener)this.target).onAdOpened();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onVideoComplete() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onVideoComplete.");
    // A completed video is reported to the listener as onVideoEnd.
    try {
      ((MediationAdapterListener)this.target).onVideoEnd();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onVideoPause() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onVideoPause.");
    try {
      ((MediationAdapterListener)this.target).onVideoPause();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onVideoPlay() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called onVideoPlay.");
    try {
      ((MediationAdapterListener)this.target).onVideoPlay();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void onVideoMute() {}
  
  @Override
  public final void onVideoUnmute() {}
  
  @Override
  public final JSONObject getViewInfo(View view) {
    throw null;
  }
  
  @Override
  public final Object initializeFlags() {
    // The target is the context that the flags are initialized from.
    Context appContext = (Context)this.target;
    ExperimentFlag<String> firstFlag = Flags.FIRST_FLAG;
    FlagStore flagStore = Singletons.instance.flagStore;
    // Double-checked: the unlocked read skips the lock once the store is initialized, and the
    // recheck under the lock keeps two threads from both initializing it.
    if (!flagStore.initialized)
      synchronized (flagStore.lock) {
        if (!flagStore.initialized) {
          if (!flagStore.initializing)
            flagStore.initializing = true; 
          Context context;
          // Falls back to the given context when it has no application context.
          if (appContext.getApplicationContext() == null) {
            context = appContext;
          } else {
            context = appContext.getApplicationContext();
          } 
          flagStore.context = context;
          try {
            // Missing package info or metadata is ignored, which leaves metadata as it was.
            flagStore.metaData = wrappers.PackageWrappers.of(context).getApplicationInfo(flagStore.context.getPackageName(), 128).metaData;
          } catch (PackageManager.NameNotFoundException|NullPointerException ignored) {}
          try {
            // Preferences come from the remote context when there is one, else from the
            // application context, else from the original context.
            Context remoteContext = remote.RemoteContexts.getRemoteContext(appContext);
            if (remoteContext != null || (remoteContext = appContext.getApplicationContext()) != null)
              appContext = remoteContext; 
            FlagRegistry flagRegistry = Singletons.instance.flagRegistry;
            SharedPreferences preferences = appContext.getSharedPreferences("google_ads_flags", 0);
            flagStore.preferences = preferences;
            // Registers the store itself as a change listener on these preferences.
            if (preferences != null)
              preferences.registerOnSharedPreferenceChangeListener(flagStore); 
            StoredFlagResolver resolver = new StoredFlagResolver(flagStore);
            // Installing the resolver globally makes ExperimentFlag.resolve read stored values
            // instead of defaults.
            FlagResolvers.current.set(resolver);
            flagStore.reload();
            // Set only after every step has succeeded; if one throws, the flag stays false and a
            // later call retries.
            flagStore.initialized = true;
          } finally {
            // Runs even on failure, so threads waiting on initDone are released either way.
            flagStore.initializing = false;
            flagStore.initDone.open();
          } 
        } 
      }  
    // Always returns null; the work is done through side effects.
    return null;
  }
  
  @Override
  public final void reportAdClicked() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called reportAdClicked.");
    try {
      ((MediationAdapterListener)this.target).onAdClicked();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void reportAdImpression() {
    util.ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
    AdLog.debug("Adapter called reportAdImpression.");
    try {
      ((MediationAdapterListener)this.target).onAdImpression();
      return;
    } catch (RemoteException remoteException) {
      AdLog.error("#007 Could not call remote method.", remoteException);
      return;
    } 
  }
  
  @Override
  public final void reset() {
    // Type 5 sends an initialize event through the target bridge; any other type clears the
    // holder's pending ad under the same lock that onResult uses.
    switch (this.requestedType) {
      case 5:
        dispatchEvent(new AdEvent("initialize"));
        return;
      default:
        synchronized ((PendingAdHolder)this.target) {
          ((PendingAdHolder)this.target).current = null;
          return;
        } 
    } 
  }
  
  @Override
  public final void accept(Object listener) {
    // Type 2 hands the target metadata to the listener; any other type records the target's type
    // and label on the listener.
    switch (this.requestedType) {
      case 2:
        AdMetadata metadata = (AdMetadata)this.target;
        ((MetadataListener)listener).onMetadata(metadata);
        return;
      default:
        PendingRecord record = (PendingRecord)this.target;
        Recorder recorder = (Recorder)listener;
        recorder.record((RecordType)record.type, record.label);
        return;
    } 
  }
  
  @Override
  public final void onLoadFinished(boolean loaded) {
    // Completes the future with the value it already holds, whatever loaded says.
    ResultFuture future = (ResultFuture)this.target;
    future.set(future.value);
  }
}
