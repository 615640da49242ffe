// Stand-in for the ad SDK's shared action that OverlayCloseListener dispatches: it passes the
// overlay close on to each listener.
package app.ads;

import com.google.android.gms.ads.internal.overlay.zzv;

/**
 * Shared action: calls zzg on each listener it is dispatched to.
 */
public final class Constants {
    public static final EventCallback<zzv> INSTANCE = zzv::zzg;
}
