/*
 * Dependency factory that assembles a new signal service on each get call, using six sources:
 * signal source, collector, request tracker, context, settings and request cache.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

public final class ServiceFactory implements DependencyFactory {
    public final DependencySource<SignalSource> signalSourceProvider;
    public final DependencySource<SignalCollector> signalCollectorProvider;
    public final DependencySource<Context> contextProvider;
    public final DependencySource<RequestTracker> requestTrackerProvider;
    public final DependencySource<zzcgz> settingsProvider;
    public final DependencySource<RequestCache> requestCacheProvider;

    public ServiceFactory(DependencySource<SignalSource> signalSourceProvider, DependencySource<SignalCollector> signalCollectorProvider,
                          DependencySource<RequestTracker> requestTrackerProvider,
                          DependencySource<Context> contextProvider,
                          DependencySource<zzcgz> settingsProvider, DependencySource<RequestCache> requestCacheProvider) {
        this.signalSourceProvider = signalSourceProvider;
        this.signalCollectorProvider = signalCollectorProvider;
        this.requestTrackerProvider = requestTrackerProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.requestCacheProvider = requestCacheProvider;
    }

    @Override
    public final Object get() {
        SignalSource signalSource = this.signalSourceProvider.get();
        SignalCollector signalCollector = this.signalCollectorProvider.get();
        RequestTracker requestTracker = this.requestTrackerProvider.get();
        // Context and settings are not fetched through get. Their sources are cast to concrete
        // modules and their provide methods are called, so those sources must be of exactly those
        // module types or a ClassCastException is thrown.
        Context context = ((ContextModule) contextProvider).provideContext();
        zzcgz settings = ((VersionModule) settingsProvider).provideVersion();
        RequestCache requestCache = this.requestCacheProvider.get();
        // A new service is built on every call. Whether its parts are shared depends only on what
        // each source returns.
        return new SignalService(signalSource, signalCollector, requestTracker, context, settings, requestCache);
    }
}
