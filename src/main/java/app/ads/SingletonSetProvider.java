/*
 * Builds one of two dependencies, chosen by the constructor used. The two-source constructor sets
 * kind 1, and get then asks the context and version modules for their values and returns a new
 * SignalCollector. The ListenerModule constructor sets kind 0, and get then wraps the provider's
 * listener, together with the shared background executor, in a one-element set.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgz;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SingletonSetProvider implements DependencyFactory {
  public final int kind;
  
  public final DependencySource provider;
  
  public final Object source;
  
  public SingletonSetProvider(DependencySource provider, DependencySource source) {
    this.kind = 1;
    this.provider = provider;
    this.source = source;
  }
  
  public SingletonSetProvider(di.ListenerModule source, DependencySource provider) {
    this.kind = 0;
    this.source = source;
    this.provider = provider;
  }
  
  @Override
  public final Object get() {
    switch (this.kind) {
      default:
        Context context = ((ContextModule)this.provider).provideContext();
        zzcgz versionInfo = ((VersionModule)(DependencySource)this.source).provideVersion();
        return new SignalCollector(context, versionInfo);
      case 0:
        break;
    } 
    LoadedEventListener listener = (LoadedEventListener)this.provider.get();
    BackgroundExecutor executor = AdExecutors.background;
    Set set = Collections.singleton(new ListenerEntry<>(listener, executor));
    Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
