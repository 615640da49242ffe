/*
 * Signal task that gets a long by invoking a static method through reflection and writes it into
 * the shared message builder as the boot time field.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class BootTimeTask extends SignalTask {
    public static volatile Long cachedValue;
    public static final Object lock = new Object();

    public BootTimeTask(SignalContext context, Signals signals, int index) {
        super(context, "", "", signals, index, 33);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // The value is looked up once and shared by all instances.
        if (cachedValue == null) {
            // Double-checked locking: because the field is volatile, the outer check can skip the
            // lock once the value is set, and the inner check stops a second thread from invoking
            // the method again.
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (Long) method.invoke(null);
                }
            }
        }
        // Locking the builder keeps concurrent tasks from interleaving the copy step and the set.
        synchronized (this.builder) {
            MessageBuilder messageBuilder = this.builder;
            long longValue = cachedValue;
            // If the builder has already produced a message, its instance is copied and the built
            // flag cleared before the field is written.
            if (messageBuilder.built) {
                messageBuilder.copyOnWrite();
                messageBuilder.built = false;
            }
            SignalMessage.setBootTime((SignalMessage) messageBuilder.instance, longValue);
        }
    }
}
