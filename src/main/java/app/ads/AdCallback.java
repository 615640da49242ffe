/*
 * Binder interface that receives text messages and then a completion signal.
 */
package app.ads;

import android.os.IInterface;

public interface AdCallback extends IInterface {

    void onMessage(String message);

    void onComplete();
}
