// Stand-in for the ad SDK's settable future: value is the result it is meant to complete with.
package app.ads;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Object> {
    public Object value;

    public void set(Object result) {
        // Only the first completion counts. Later calls to set or setError do nothing.
        complete(result);
    }

    public void setError(Throwable error) {
        completeExceptionally(error);
    }
}
