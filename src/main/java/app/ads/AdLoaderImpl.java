/*
 * Wraps an ad loader built from the parent component. The constructor fills the builder with the
 * context, a fresh ad size and the ad unit id, builds it, and attaches a listener tied to this
 * task and the given callback. Load, reset and destroy then pass straight through to that loader.
 */
package app.ads;

import android.content.Context;

import app.wrapper.RemoteHandleImpl;

import com.google.android.gms.internal.ads.zzbdg;
import com.google.android.gms.internal.ads.zzbdl;

import java.util.Objects;

public final class AdLoaderImpl implements AdRequestTask {
    public final AdLoaderController adLoader;
    public final long timestamp;

    public AdLoaderImpl(long timestamp, Context context, AdCallbackAdapter adCallback, AdComponent parent, String adUnitId) {
        this.timestamp = timestamp;
        AdLoaderBuilder builder = parent.adLoaderBuilder();
        // Each input is null-checked before it is stored, so a missing argument fails here rather
        // than during build.
        Objects.requireNonNull(builder);
        Objects.requireNonNull(context);
        builder.context = context;
        builder.adSize = new zzbdl();
        Objects.requireNonNull(adUnitId);
        builder.adUnitId = adUnitId;
        this.adLoader = builder.build().adLoaderSource.get();
        this.adLoader.setListener(new AdLoadListener(this, adCallback));
    }

    @Override
    public final void load(zzbdg request) {
        this.adLoader.loadAd(request);
    }

    @Override
    public final void reset() {
        // Reset installs a handle that wraps null in place of the current one.
        this.adLoader.setHandle(new RemoteHandleImpl<>(null));
    }

    @Override
    public final void destroy() {
        this.adLoader.destroy();
    }
}
