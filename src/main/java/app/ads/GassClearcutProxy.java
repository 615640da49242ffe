/*
 * Binder proxy for the named remote interface; sendClearcutLog writes the handle and data into a
 * parcel from obtainData and sends it with code 8.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class GassClearcutProxy extends BaseProxy {
  public GassClearcutProxy(IBinder binder) {
    super(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut");
  }
  
  public final void sendClearcutLog(app.wrapper.RemoteHandle wrapper, String data, String extra) {
    Parcel parcel = obtainData();
    ParcelUtils.writeBinder(parcel, wrapper);
    parcel.writeString(data);
    parcel.writeString((String)null);
    send(8, parcel);
  }
}
