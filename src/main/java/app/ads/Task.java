// Stand-in for the ad SDK's task to run.
package app.ads;

public interface Task {
    /**
     * Runs the task's work.
     */
    void execute();
}
