/*
 * Runnable whose work depends on a kind code. Kind 0 notifies a remote listener's callback of
 * completion, kind 1 passes a remote handle to a shared service, and any other value runs the
 * payload as a task.
 */
package app.ads;

import android.os.RemoteException;

import app.wrapper.RemoteHandle;

import com.google.android.gms.ads.internal.zzt;

public final class DispatchRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    ((RemoteListener) payload).callback.notifyComplete();
                } catch (RemoteException e) {
                    AdLog.error("#007 Could not call remote method.", e);
                }
                break;
            case 1:
                zzt.zzr().zzg((RemoteHandle) payload);
                break;
            default:
                ((Task) payload).execute();
        }
    }
}
