// Stand-in for the ad SDK's executors: background runs each task on a new thread.
package app.ads;

public final class AdExecutors {
    /**
     * Each task gets a new thread, so tasks may run concurrently, unordered.
     */
    public static final BackgroundExecutor background = task -> new Thread(task).start();
}
