// Stand-in for the ad SDK's futures helper: immediate(v) is a future already done with v.
package app.ads;

import java.util.concurrent.CompletableFuture;

public final class PendingResults {
    /**
     * The future is already complete, so get() returns value at once.
     */
    public static ObservableFuture immediate(Object value) {
        Done future = new Done();
        future.complete(value);
        return future;
    }

    private static final class Done extends CompletableFuture<Object> implements ObservableFuture {
    }
}
