/*
 * Casts its input to an InputStream, never reads it, and returns PendingResults.immediate with
 * null; any other argument type throws ClassCastException.
 */
package app.ads;

import java.io.InputStream;

public final class InputStreamLoader implements AsyncTransform {
    public static final AsyncTransform INSTANCE = new InputStreamLoader();

    @Override
    public final ObservableFuture load(Object obj) {
        InputStream inputStream = (InputStream) obj;
        return PendingResults.immediate(null);
    }
}
