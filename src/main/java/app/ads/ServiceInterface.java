package app.ads;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceInterface extends IInterface {
  /**
   * Passes three wrapped objects and an int to the remote service and returns the binder it gives
   * back.
   */
  IBinder initializeService(dynamic.WrappedObject first, dynamic.WrappedObject second, dynamic.WrappedObject third, int value);
}
