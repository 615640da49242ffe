/*
 * Binder interface that returns an AdCallback built from a remote handle, adapter creator, version
 * and bridge.
 */
package app.ads;

import android.os.IInterface;

public interface AdLoaderInterface extends IInterface {
  AdCallback newAdLoader(app.wrapper.RemoteHandle wrapper, AdapterCreator adapterCreator, int version, EventBridge bridge);
}
