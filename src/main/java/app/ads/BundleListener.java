/*
 * Callback for a named event with a Bundle of extras; its parameters are non-null by default.
 */
package app.ads;

import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface BundleListener {
  void onBundleEvent(String name, Bundle extras);
}
