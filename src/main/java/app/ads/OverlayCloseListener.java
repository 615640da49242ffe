package app.ads;

import com.google.android.gms.ads.internal.overlay.zzv;

public final class OverlayCloseListener implements zzv {

    public final ResultStore presenter;

    public OverlayCloseListener(ResultStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void zzg() {
        presenter.notifyListeners(Constants.INSTANCE);
    }
}
