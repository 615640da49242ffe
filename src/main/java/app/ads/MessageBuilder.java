// Stand-in for protobuf-lite's generated message builder. Edits go to instance; build() hands it out
// and marks it built, and the caller calls copyOnWrite() before the next edit, which copies the
// fields to a new instance so the built message stays as it was.
package app.ads;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * M must extend GeneratedProto. copyOnWrite walks the class chain up to that class.
 */
public class MessageBuilder<M, B> {
    public M instance;
    public boolean built;

    public MessageBuilder(M defaultInstance) {
        // Editing starts on a new instance, so the default instance is never changed.
        this.instance = newInstance(defaultInstance);
    }

    public void copyOnWrite() {
        M copy = newInstance(instance);
        try {
            // Copies each non-static field of the subclasses, but not GeneratedProto's own fields.
            for (Class<?> type = instance.getClass(); type != GeneratedProto.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(instance);
                    // Repeated fields get their own list copy; other values, nested messages
                    // included, are shared references.
                    field.set(copy, value instanceof ProtoList ? GeneratedProto.mutableCopy((ProtoList<?>) value) : value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // From here on, edits go to the copy and leave the built message as it was.
        instance = copy;
    }

    public M build() {
        // Does not copy. The caller must call copyOnWrite() before editing again.
        built = true;
        return instance;
    }

    @SuppressWarnings("unchecked")
    private static <M> M newInstance(M message) {
        // Message method 4 returns a new empty instance, as NamedMessage and SignalMessage answer
        // it.
        return (M) ((GeneratedProto<?, ?>) message).dispatch(4, null, null);
    }
}
