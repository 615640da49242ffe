// Stand-in for the ad SDK's aggregate future: it completes with the values of its input futures,
// in order, once every input is done.
package app.ads;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AggregateTask extends CompletableFuture<List<Object>> {
    public List<ObservableFuture> pendingFutures;
    private final Object[] values;
    private final AtomicInteger remaining;

    /**
     * Slots and countdown are sized once from this list; later additions are not counted.
     */
    public AggregateTask(List<ObservableFuture> futures) {
        this.pendingFutures = futures;
        this.values = new Object[futures.size()];
        this.remaining = new AtomicInteger(futures.size());
    }

    /** Takes the value of a done input; a failed input fails the task. */
    public void collectValue(int index, ObservableFuture future) {
        try {
            // Blocks unless the input is done; slot index keeps input order.
            values[index] = future.get();
        } catch (ExecutionException e) {
            // Fails with the input's cause; a later complete() is then ignored.
            completeExceptionally(e.getCause());
        } catch (InterruptedException e) {
            // Restore the flag.
            Thread.currentThread().interrupt();
            completeExceptionally(e);
        }
    }

    /** Counts one input as done; after the last one the task completes with the values. app/ads
     * passes no futures to collect (null). */
    public static void onFutureDone(AggregateTask task, List<ObservableFuture> unused) {
        // Collect each value before counting it, or its slot may still be null here.
        if (task.remaining.decrementAndGet() == 0) {
            task.complete(Arrays.asList(task.values));
        }
    }
}
