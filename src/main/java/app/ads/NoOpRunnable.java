/*
 * Runnable that does nothing when run.
 */
package app.ads;

public final class NoOpRunnable implements Runnable {
  @Override
  public final void run() {}
}
