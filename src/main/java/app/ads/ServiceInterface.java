/*
 * Binder interface whose initializeService takes three remote handles and an int and returns an
 * IBinder.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
  IBinder initializeService(app.wrapper.RemoteHandle first, app.wrapper.RemoteHandle second, app.wrapper.RemoteHandle third, int value);
}
