// Stand-in for the dependency-injection module that provides the Context.
package app.ads;

import android.content.Context;

/**
 * Supplies the Context handed to everything built from this module.
 */
public interface ContextModule {
    Context provideContext();
}
