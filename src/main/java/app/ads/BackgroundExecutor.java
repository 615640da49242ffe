// Stand-in for the ad SDK's background executor type.
package app.ads;

import java.util.concurrent.Executor;

/**
 * Adds nothing to Executor; the type only marks executors meant for background work.
 */
public interface BackgroundExecutor extends Executor {
}
