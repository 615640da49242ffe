// Stand-in for the ad SDK's reflective signal task: it looks up a static no-argument method by class
// and method name, and its collect() puts what the method returns into the signals builder.
package app.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * builder is the Signals that collect() fills.
 */
public abstract class SignalTask {
    public final Method method;
    public final MessageBuilder builder;

    public SignalTask(SignalContext context, String className, String methodName, Signals signals, int index, int signalId) {
        this.builder = signals;
        try {
            // Loading the class also runs its static initialization. getMethod finds only public
            // methods that take no arguments.
            this.method = Class.forName(className).getMethod(methodName);
        } catch (ReflectiveOperationException e) {
            // Names both the class and the method that were not found.
            throw new IllegalArgumentException("no method " + className + "." + methodName, e);
        }
    }

    public abstract void collect() throws IllegalAccessException, InvocationTargetException;
}
