// Stand-in for protobuf-lite's generated message base. A message answers the runtime through
// dispatch: code 4 makes a new instance, code 5 a new builder. Parsing needs a schema reader,
// which this stand-in does not have.
package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedProto<M, B> {
    /**
     * Concurrent, so types may register defaults from several threads.
     */
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, Object instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public static <T> T parseMessage(T defaultInstance, ByteSequence input, ExtensionTable extensions) {
        // Always throws; every parseFrom built on this fails.
        throw new UnsupportedOperationException("no schema reader to parse " + defaultInstance.getClass().getName());
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        return new ProtoArrayList<>(list);
    }

    public abstract Object dispatch(int method, Object arg1, Object arg2);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // Code 5 requests a builder; a message that does not handle 5 gives null.
        return (B) dispatch(5, null, null);
    }
}
