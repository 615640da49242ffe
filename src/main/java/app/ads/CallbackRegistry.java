// Stand-in for the ad SDK's registry held while a callback waits; release() marks it released.
package app.ads;

/**
 * release() only sets the flag; nothing here clears it again.
 */
public final class CallbackRegistry {
    public boolean released;

    public static void release(CallbackRegistry registry) {
        registry.released = true;
    }
}
