/*
 * Plain JUnit tests covering several runtime pieces. An Unsafe-backed accessor is checked for
 * round trips over a byte array. Proto builders are checked for setting fields and keeping built
 * messages unchanged. Dependency factories are checked to build objects from their providers. An
 * aggregate future is checked to collect or cancel as each input completes. Map views and
 * iterators are checked to write through to their backing structures. Modules stands in for the
 * context and version sources, and Pending for a future that never completes.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

import sun.misc.Unsafe;

/** Jobs 4 to 6: memory access and proto messages, factories and futures, collections. */
public class AdsRuntimeTest {
    /** Plays the context and version modules that the factories ask. */
    static final class Modules implements DependencySource, ContextModule, VersionModule {
        /**
         * A single instance, so identity checks can show that a factory took its version from
         * provideVersion.
         */
        final zzcgz version = new zzcgz();

        /**
         * Any factory that asks for the generic value fails the test at once.
         */
        public Object get() { throw new AssertionError(); }
        public Context provideContext() { return null; }
        public zzcgz provideVersion() { return version; }
    }

    /** A future that is still pending. */
    static final class Pending extends CompletableFuture<Object> implements ObservableFuture {
    }

    @Test
    public void unsafeAccessorRoundTrips() throws Exception {
        // The shared Unsafe instance is read from its private static field by reflection.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        UnsafeMemoryAccessor memory = new UnsafeMemoryAccessor((Unsafe) theUnsafe.get(null));
        // Offsets are relative to the array base, so base + 5 addresses bytes[5].
        long base = Unsafe.ARRAY_BYTE_BASE_OFFSET;
        byte[] bytes = new byte[16];

        memory.putByte(bytes, base + 5, (byte) -7);
        memory.putBoolean(bytes, base + 6, true);
        memory.putFloat(bytes, base + 8, 1.5f);
        assertEquals(1.5f, memory.getFloat(bytes, base + 8), 0f);
        // The double covers bytes 8 to 15, replacing the float written at the same offset.
        memory.putDouble(bytes, base + 8, -2.25);
        assertEquals(-2.25, memory.getDouble(bytes, base + 8), 0d);
        assertEquals(-7, bytes[5]);
        assertEquals(1, bytes[6]);
        // Bytes 4 and 7 stay 0, so the single-byte writes did not spill into their neighbours. A
        // true boolean is stored as 1.
        assertEquals(0, bytes[4] | bytes[7]);
        assertTrue(memory.getBoolean(bytes, base + 6));
        assertFalse(memory.getBoolean(bytes, base + 7));
    }

    @Test
    public void protoBuildersSetFieldsAndKeepBuiltMessages() {
        ProtoBuilder builder = ProtoMessage.newBuilder();
        ProtoMessage.setFlags(builder.instance, 5);
        assertEquals(5, builder.build().getFlags());

        SettingsProtoBuilder settings = SettingsProto.newBuilder();
        SettingsProto.setKindCode(settings.instance, 4);
        SettingsProto message = settings.build();
        assertEquals(4, message.getKind());
        // Options were never set, so the getter returns the shared default instance.
        assertSame(OptionsValue.getDefaultInstance(), message.getOptions());
        // Setting code 9 on a built message reads back as kind 1, and code 1 itself is rejected
        // with IllegalArgumentException.
        SettingsProto.setKindCode(message, 9);
        assertEquals(1, message.getKind());
        assertThrows(IllegalArgumentException.class, () -> SettingsProto.setKindCode(message, 1));

        RepeatedItemsProto.addItem(RepeatedItemsProto.newBuilder().instance, new RepeatedItem() {});
        // Adding an item through a fresh builder must leave the shared EMPTY list unchanged.
        assertTrue(ProtoArrayList.EMPTY.isEmpty());

        MessageBuilder<NamedMessage, ?> names = new MessageBuilder<>(new NamedMessage());
        new AdCallbackAdapter("first", 0).applyName(names);
        NamedMessage built = names.build();
        new AdCallbackAdapter("second", 0).applyName(names);
        // The message built earlier keeps "first" after the builder is changed again, so later
        // edits do not reach it.
        assertEquals("first", built.name);
        assertEquals("second", names.instance.name);
    }

    @Test
    public void factoriesBuildFromTheirProviders() {
        ServiceContext serviceContext = new ServiceContext() {};
        EventKey key = new EventKey() {};
        EventHandler handler = new EventHandler() {};
        Map<EventKey, DependencySource<EventHandler>> handlers = Collections.singletonMap(key, () -> handler);
        // The map factory resolves each handler provider, and the dispatcher gets the context and
        // the resolved map.
        EventDispatcher dispatcher = new ClientProvider(() -> serviceContext, new MapFactory<>(handlers)).get();
        assertSame(serviceContext, dispatcher.context);
        assertEquals(Collections.singletonMap(key, handler), dispatcher.handlers);

        Modules modules = new Modules();
        SignalCollector collector = (SignalCollector) new SingletonSetProvider(modules, modules).get();
        RequestCache cache = new RequestCache() {};
        SignalService service = (SignalService) new ServiceFactory(() -> null, () -> collector, () -> null, modules, modules, () -> cache).get();
        assertSame(modules.version, service.versionInfo);
        assertSame(collector, service.signalCollector);
        assertSame(cache, service.requestCache);

        LoadedEventListener listener = new LoadedEventListener() {};
        // This gives a set of one entry that pairs the listener with the background executor.
        Set<ListenerEntry<?>> set = (Set<ListenerEntry<?>>) new SingletonSetProvider(new di.ListenerModule(), () -> listener).get();
        assertSame(listener, set.iterator().next().listener);
        assertSame(AdExecutors.background, set.iterator().next().executor);

        ValueModule module = new ValueModule();
        FieldProvider field = new FieldProvider(module);
        // The value is assigned after the provider is made and still appears, so get reads the
        // module field at call time.
        module.value = "late";
        assertEquals("late", field.get());
    }

    @Test
    public void cancelTasksCollectOrCancelTheAggregate() throws Exception {
        ObservableFuture first = PendingResults.immediate("a");
        ObservableFuture loaded = InputStreamLoader.INSTANCE.load(new ByteArrayInputStream(new byte[0]));
        AggregateTask task = new AggregateTask(Arrays.asList(first, loaded));
        new CancelTask(task, first, 0).run();
        // The aggregate stays pending until the task for the second input has also run.
        assertFalse(task.isDone());
        new CancelTask(task, loaded, 1).run();
        // The stream loaded from zero bytes gives a null result, in input order after "a".
        assertEquals(Arrays.asList("a", null), task.get());

        Pending cancelled = new Pending();
        cancelled.cancel(false);
        AggregateTask other = new AggregateTask(Arrays.asList(cancelled, new Pending()));
        new CancelTask(other, cancelled, 0).run();
        // A cancelled input cancels the aggregate and drops its list of pending futures.
        assertTrue(other.isCancelled());
        assertNull(other.pendingFutures);
    }

    @Test
    public void iteratorsAndEntriesFollowTheirMaps() {
        assertFalse(EmptyIterator.INSTANCE.hasNext());
        assertThrows(NoSuchElementException.class, EmptyIterator.INSTANCE::next);
        assertThrows(IllegalStateException.class, EmptyIterator.INSTANCE::remove);

        List<Integer> first = new ArrayList<>(Arrays.asList(1, 2));
        Map<String, Collection<Integer>> backing = new LinkedHashMap<>();
        backing.put("a", first);
        backing.put("b", new ArrayList<>(Arrays.asList(3)));
        MultimapMapView.Multimap multimap = new MultimapMapView.Multimap();
        // totalSize is set by hand to the three stored values. Removing "a" takes its 2 values
        // away, leaving 3 - 2 = 1, empties its list and removes the key.
        multimap.totalSize = 3;
        CollectionMapIterator entries = new CollectionMapIterator(new MultimapMapView(multimap, backing));
        assertEquals("a", ((Map.Entry) entries.next()).getKey());
        entries.remove();
        // A second remove without a new next is refused.
        assertThrows(IllegalStateException.class, entries::remove);
        assertEquals(1, multimap.totalSize);
        assertTrue(first.isEmpty());
        assertEquals(Collections.singleton("b"), backing.keySet());

        CompactTable table = new CompactTable();
        table.put("a", 1);
        table.put("b", 2);
        MapEntryView entry = new MapEntryView(table, 1);
        assertEquals(2, entry.setValue(3));
        // A stale index of 7 makes getValue look "b" up again, and the lookup restores the index
        // to 1.
        entry.index = 7;
        assertEquals(3, entry.getValue());
        assertEquals(1, entry.index);
        table.keys[1] = "c";
        // Slot 1 no longer holds "b", so setValue finds no old value, returns null, and stores 4
        // under "b" again.
        assertNull(entry.setValue(4));
        assertEquals(4, CompactTable.valueAt(table, table.indexOf("b")));
        // Once a delegate map is set, the entry reads its value from the delegate.
        table.delegate = Collections.singletonMap("b", 9);
        assertEquals(9, entry.getValue());
    }
}
