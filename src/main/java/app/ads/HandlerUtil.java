// Stand-in for the media player's handler helper: runs at once on the handler's own thread,
// otherwise posts to the handler.
package app.ads;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    public static void postOrRun(Handler handler, Runnable runnable) {
        // Same looper means run now, in order; posting would put it behind queued messages.
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
