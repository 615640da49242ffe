// Stand-in for the listenable future of the ad SDK's async code.
package app.ads;

import java.util.concurrent.Future;

/**
 * Has no methods of its own beyond Future.
 */
public interface ObservableFuture extends Future<Object> {
}
