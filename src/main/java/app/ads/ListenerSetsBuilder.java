// Stand-in for the ad SDK's builder of the ad's listener sets; each set starts empty.
package app.ads;

import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.HashSet;
import java.util.Set;

public final class ListenerSetsBuilder {
    /**
     * ListenerEntry does not override equals, so each HashSet judges duplicates by identity: one
     * entry added twice is kept once, while two entries wrapping the same listener and executor
     * both stay.
     */
    public final Set<ListenerEntry<AdClickListener>> adClickListeners = new HashSet<>();
    /**
     * HashSet iteration order is unspecified, so a ListenerGroup built on one of these sets need
     * not reach listeners in the order they were added.
     */
    public final Set<ListenerEntry<ClickThroughListener>> clickThroughListeners = new HashSet<>();
    public final Set<ListenerEntry<AdLoadedListener>> loadedListeners = new HashSet<>();
    public final Set<ListenerEntry<AdFailedListener>> failedListeners = new HashSet<>();
    public final Set<ListenerEntry<ImpressionListener>> impressionListeners = new HashSet<>();
    public final Set<ListenerEntry<AppMessageListener>> appMessageListeners = new HashSet<>();
    public final Set<ListenerEntry<AdOpenedListener>> openedListeners = new HashSet<>();
    public final Set<ListenerEntry<AdClosedListener>> closedListeners = new HashSet<>();
    public final Set<ListenerEntry<LeftApplicationListener>> leftApplicationListeners = new HashSet<>();
    public final Set<ListenerEntry<VideoEventListener>> videoEventListeners = new HashSet<>();
    public final Set<ListenerEntry<RewardListener>> rewardListeners = new HashSet<>();
    public final Set<ListenerEntry<ShowListener>> showListeners = new HashSet<>();
    public final Set<ListenerEntry<zzo>> overlayListeners = new HashSet<>();
    public final Set<ListenerEntry<LifecycleListener>> lifecycleListeners = new HashSet<>();
    /**
     * Unlike the sets, which exist from construction, this stays null until assigned, so readers
     * must allow for it being unset.
     */
    public RecordingBridge recordingBridge;
}
