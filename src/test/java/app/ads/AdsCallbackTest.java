/*
 * Robolectric tests for the classes that forward ad events. Mediation callbacks must reach a
 * recording listener, on the main thread only. Load callbacks must report either the ad or a
 * failure. Events must reach the webview bridge as JSON. Experiment flags switch from defaults to
 * values stored in SharedPreferences once installed. Weak and grouped listener sets must reach
 * their targets. The flag resolver is global state, so it is reset after every test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.overlay.zzv;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbcz;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2 and 3: callback forwarding, event dispatch, flags and listener sets. */
@RunWith(RobolectricTestRunner.class)
public class AdsCallbackTest {
    /**
     * Runs each task on the calling thread, so listener entries fire before the next assertion.
     */
    private static final Executor DIRECT = Runnable::run;

    /** Plays the ad service's listener: records the events it gets, or fails like a dead binder. */
    static final class Listener implements MediationAdapterListener {
        final List<String> events = new ArrayList<>();
        boolean dead;

        /**
         * When dead is set, every event throws RemoteException, standing in for a listener binder
         * that has died.
         */
        private void add(String event) throws RemoteException {
            if (dead) {
                throw new RemoteException("dead");
            }
            events.add(event);
        }

        public IBinder asBinder() { return null; }
        public void onAdClosed() throws RemoteException { add("closed"); }
        public void onAdFailedToShowWithError(zzbcz e) throws RemoteException { add(e.code + " " + e.message + " " + e.domain); }
        public void onAdFailedToShowWithMessage(String message) throws RemoteException { add("message " + message); }
        public void onAdLeftApplication() throws RemoteException { add("left"); }
        public void onAdOpened() throws RemoteException { add("opened"); }
        public void onVideoEnd() throws RemoteException { add("end"); }
        public void onVideoPause() throws RemoteException { add("pause"); }
        public void onVideoPlay() throws RemoteException { add("play"); }
        public void onAdClicked() throws RemoteException { add("clicked"); }
        public void onAdImpression() throws RemoteException { add("impression"); }
    }

    @After
    public void uninstallFlagResolver() {
        // FlagResolvers.current is static, so stored flag values from one test would otherwise
        // leak into the next.
        FlagResolvers.current.set(null);
    }

    @Test
    public void mediationCallbacksReachTheListenerOnTheMainThreadOnly() throws Exception {
        Listener listener = new Listener();
        AdCallbackAdapter callbacks = new AdCallbackAdapter(listener, 3);

        callbacks.onAdOpened();
        callbacks.reportAdImpression();
        callbacks.reportAdClicked();
        callbacks.onVideoPlay();
        // onVideoMute has no entry in the expected list, so mute is not forwarded. onVideoComplete
        // arrives as "end", and the null message is passed through as the text "null".
        callbacks.onVideoMute();
        callbacks.onVideoPause();
        callbacks.onVideoComplete();
        callbacks.onAdLeftApplication();
        callbacks.onAdFailedToShow(new AdError(3, "no fill", "ads"));
        callbacks.onAdFailedToShow((String) null);
        callbacks.onAdClosed();
        assertEquals(Arrays.asList("opened", "impression", "clicked", "play", "pause", "end", "left",
                "3 no fill ads", "message null", "closed"), listener.events);

        // The RemoteException from the dead listener must not reach the caller: no exception is
        // thrown here, and the count stays at 10.
        listener.dead = true;
        callbacks.onAdClosed();
        assertEquals(10, listener.events.size());

        // Running on a new thread makes the adapter throw. FutureTask stores the exception, and
        // get rethrows it wrapped in ExecutionException.
        FutureTask<Void> offMainThread = new FutureTask<>(callbacks::onAdOpened, null);
        new Thread(offMainThread).start();
        ExecutionException failure = assertThrows(ExecutionException.class, offMainThread::get);
        assertEquals("#008 Must be called on the main UI thread.", failure.getCause().getMessage());
    }

    @Test
    public void loadCallbacksReportTheAdOrTheFailure() throws Exception {
        List<Object> channel = new ArrayList<>();
        ChannelCallback service = new ChannelCallback() {
            public void onFailedWithCode(zzbcz e) { channel.add(e.code + " " + e.message + " " + e.domain); }
            public void onFailedWithMessage(String message) { channel.add(message); }
            public void onLoaded(NativeAdWrapper ad) { channel.add(ad.mapper); }
        };
        Listener listener = new Listener();
        AdLoadCallback load = new AdLoadCallback(service, listener);
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();

        // onSuccess both reports the mapper to the channel and returns an event adapter wired to
        // the listener, which the click then reaches.
        AdCallbackAdapter adEvents = (AdCallbackAdapter) load.onSuccess(mapper);
        adEvents.reportAdClicked();
        // A null mapper gives a null result, and the channel gets the "Adapter returned null."
        // message instead of an ad.
        assertNull(load.onSuccess(null));
        // A failure given only as text becomes code 0 with domain "undefined", as the third
        // channel entry shows.
        load.onFailure("timeout");
        assertEquals(Arrays.asList(mapper, "Adapter returned null.", "0 timeout undefined"), channel);
        assertEquals(Arrays.asList("clicked"), listener.events);

        List<Object> results = new ArrayList<>();
        CallbackRegistry registry = new CallbackRegistry();
        // In this form, result and error go to the ResultListener, and the registry is marked
        // released.
        AdLoadCallback forward = new AdLoadCallback(registry, new ResultListener() {
            public void onResult(Object result) { results.add(result); }
            public void onError(Throwable error) { results.add(error.getMessage()); }
        });
        LoadedAd ad = new LoadedAd() {};
        forward.onResult(ad);
        forward.onError(new IllegalStateException("gone"));
        assertEquals(Arrays.asList(ad, "gone"), results);
        assertTrue(registry.released);

        Map<String, String> metadata = Collections.singletonMap("id", "7");
        // The metadata form sends the map under the name "sendMessageToNativeJs" to whatever
        // JsMessageTarget it is given.
        new AdLoadCallback(metadata).onResult((JsMessageTarget) (name, params) -> results.add(name + params));
        assertEquals("sendMessageToNativeJs{id=7}", results.get(2));
    }

    @Test
    public void eventsAndMessagesReachTheWebview() throws Exception {
        List<String> sent = new ArrayList<>();
        // The failure is sent as one JSON string carrying eventName, objectId 7 and errorCode 3.
        new AdCallbackAdapter((EventBridge) sent::add, 0).notifyRewardedLoadFailed(7L, 3);
        JSONObject event = new JSONObject(sent.get(0));
        assertEquals("onRewardedAdFailedToLoad", event.getString("eventName"));
        assertEquals(7L, event.getLong("objectId"));
        assertEquals(3, event.getInt("errorCode"));

        // After this reset and the sender's run, the bridge holds two more messages: initialize,
        // then the creation event.
        new AdCallbackAdapter((EventBridge) sent::add, 5).reset();
        EventSource source = new EventSource();
        source.dispatcher = new AdCallbackAdapter((EventBridge) sent::add, 0);
        new WebMessageSender(source, new AdEvent("creation")).run();
        assertEquals("initialize", new JSONObject(sent.get(1)).getString("type"));
        assertEquals("creation", new JSONObject(sent.get(2)).getString("type"));

        List<Object> messages = new ArrayList<>();
        NativeJsBridge bridge = new NativeJsBridge();
        bridge.messenger = (name, params) -> messages.addAll(Arrays.asList(name, params));
        Map<String, String> adMetadata = new HashMap<>();
        adMetadata.put("", "ad-1");
        // The sent parameters are the ad metadata plus messageType "htmlLoaded".
        new WebMessageSender(bridge, adMetadata).onHtmlLoaded(true);
        Map<String, String> expected = new HashMap<>(adMetadata);
        expected.put("messageType", "htmlLoaded");
        assertEquals(Arrays.asList("sendMessageToNativeJs", expected), messages);
    }

    @Test
    public void flagsResolveDefaultsThenStoredValues() {
        // Before initializeFlags installs a resolver, resolve returns the default of 500.
        ExperimentFlag<Long> timeout = ExperimentFlag.ofLong("timeout_ms", 500L);
        assertEquals(500L, timeout.resolve());

        List<String> calls = new ArrayList<>();
        // A click event always runs the content entries; the click-through group only runs once
        // the NOTIFY_CLICK_THROUGH flag is true.
        AdController controller = new AdController(
                new ListenerCollection(Collections.singleton(new ListenerEntry<>(() -> calls.add("content"), DIRECT))),
                new ListenerGroup<>(Collections.singleton(new ListenerEntry<>(() -> calls.add("click-through"), DIRECT))));
        WeakEventListener clicks = new WeakEventListener(controller);
        clicks.onEvent(null, Collections.emptyMap());
        assertEquals(Arrays.asList("content"), calls);

        Context context = RuntimeEnvironment.getApplication();
        // The preferences are written after the resolver is installed, yet the new values are
        // seen. This shows stored values are read when a flag is resolved, not copied at install
        // time.
        new AdCallbackAdapter(context, 0).initializeFlags();
        context.getSharedPreferences("google_ads_flags", 0).edit()
                .putLong("timeout_ms", 900L).putBoolean((String) Flags.NOTIFY_CLICK_THROUGH.key, true).commit();
        assertEquals(900L, timeout.resolve());
        clicks.onEvent(null, Collections.emptyMap());
        assertEquals(Arrays.asList("content", "content", "click-through"), calls);
    }

    @Test
    public void listenerSetsReachTheirListeners() {
        List<Object> calls = new ArrayList<>();
        List<Object> removed = new ArrayList<>();
        AdSubscriber registry = new AdSubscriber() {
            public void addListener(String type, MapListener<? super AdSubscriber> listener) {}
            public void removeListener(String type, MapListener<? super AdSubscriber> listener) { removed.addAll(Arrays.asList(type, listener)); }
        };
        MapListener<String> target = (page, params) -> calls.add(page + params.get("x"));
        // While the reference is alive, the target gets its referent and the params, giving
        // "page1".
        new WeakKeyedListener<>(registry, new WeakReference<>("page"), "click", target)
                .onEvent(null, Collections.singletonMap("x", "1"));
        // Once the reference is cleared, the target is not called. The listener instead removes
        // itself from the registry under its event type.
        WeakKeyedListener<String> collected = new WeakKeyedListener<>(registry, new WeakReference<>(null), "click", target);
        collected.onEvent(null, Collections.emptyMap());
        assertEquals(Arrays.asList("page1"), calls);
        assertEquals(Arrays.asList("click", collected), removed);

        // The overlay listener runs the group's entry through DIRECT, adding "closed".
        new OverlayCloseListener(new ListenerGroup<zzv>(Collections.singleton(new ListenerEntry<>(() -> calls.add("closed"), DIRECT)))).zzg();
        CustomFormatAdSource ad = new CustomFormatAdSource() {};
        // The ad passes through the forwarder and wrapper to the consumer as the same object.
        new CustomFormatAdForwarder(new CustomFormatAdListenerWrapper(calls::add)).onCustomFormatAdLoaded(ad);
        assertEquals(Arrays.asList("page1", "closed", ad), calls);
    }
}
