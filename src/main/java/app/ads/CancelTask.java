/*
 * Runs when one input future of an AggregateTask finishes: a cancelled input drops the pending
 * futures and cancels the aggregate, and otherwise the input's value is collected at its index.
 */
package app.ads;

public final class CancelTask implements Runnable {
  public final int index;
  
  public final ObservableFuture future;
  
  public final AggregateTask task;
  
  @Override
  public final void run() {
    try {
      if (this.future.isCancelled()) {
        this.task.pendingFutures = null;
        this.task.cancel(false);
        return;
      } 
      this.task.collectValue(this.index, this.future);
      return;
    } finally {
      // In finally, so the completion bookkeeping still runs if collecting throws.
      AggregateTask.onFutureDone(this.task, null);
    } 
  }
  
  public CancelTask(AggregateTask task, ObservableFuture future, int index) {
    this.task = task;
    this.future = future;
    this.index = index;
  }
}
