/*
 * Holds the per-event listener sets taken from a ListenerSetsBuilder. Each set is assigned by
 * reference, so it is the same Set object the builder holds, and changes made through either are
 * visible in both. Each ListenerEntry pairs a listener with the executor it is meant to run on.
 * Apart from the sets, the constructor copies only the recording bridge.
 */
package app.ads;

import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

public final class ListenerSets {
  public final Set<ListenerEntry<AdClickListener>> adClickListeners;
  
  /**
   * Not set by the constructor; it stays null until assigned.
   */
  public InteractionReporter interactionReporter;
  
  public final Set<ListenerEntry<ClickThroughListener>> clickThroughListeners;
  
  public final Set<ListenerEntry<AdLoadedListener>> loadedListeners;
  
  public final Set<ListenerEntry<AdFailedListener>> failedListeners;
  
  public final Set<ListenerEntry<ImpressionListener>> impressionListeners;
  
  public final Set<ListenerEntry<AppMessageListener>> appMessageListeners;
  
  public final Set<ListenerEntry<AdOpenedListener>> openedListeners;
  
  public final Set<ListenerEntry<AdClosedListener>> closedListeners;
  
  public final Set<ListenerEntry<LeftApplicationListener>> leftApplicationListeners;
  
  /**
   * Also left unset by the constructor and null until assigned.
   */
  public PublisherCallback publisherCallback;
  
  public final Set<ListenerEntry<VideoEventListener>> videoEventListeners;
  
  public final Set<ListenerEntry<RewardListener>> rewardListeners;
  
  public final Set<ListenerEntry<ShowListener>> showListeners;
  
  public final RecordingBridge recordingBridge;
  
  public final Set<ListenerEntry<zzo>> overlayListeners;
  
  public final Set<ListenerEntry<LifecycleListener>> lifecycleListeners;
  
  public ListenerSets(ListenerSetsBuilder builder) {
    this.adClickListeners = builder.adClickListeners;
    this.clickThroughListeners = builder.clickThroughListeners;
    this.loadedListeners = builder.loadedListeners;
    this.failedListeners = builder.failedListeners;
    this.impressionListeners = builder.impressionListeners;
    this.appMessageListeners = builder.appMessageListeners;
    this.openedListeners = builder.openedListeners;
    this.closedListeners = builder.closedListeners;
    this.leftApplicationListeners = builder.leftApplicationListeners;
    this.videoEventListeners = builder.videoEventListeners;
    this.rewardListeners = builder.rewardListeners;
    this.showListeners = builder.showListeners;
    this.recordingBridge = builder.recordingBridge;
    this.overlayListeners = builder.overlayListeners;
    this.lifecycleListeners = builder.lifecycleListeners;
  }
}
