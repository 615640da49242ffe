/*
 * When its callback fires, dispatches the shared constant instance to the listener group.
 */
package app.ads;

import com.google.android.gms.ads.internal.overlay.zzv;

public final class OverlayCloseListener implements zzv {

    public final ListenerGroup presenter;

    public OverlayCloseListener(ListenerGroup presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void zzg() {
        presenter.dispatch(Constants.INSTANCE);
    }
}
