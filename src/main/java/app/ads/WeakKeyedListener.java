/*
 * Forwards events to a wrapped listener, with the weakly held object as the source.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakKeyedListener<T> implements MapListener<Object> {
  public final String key;
  
  public final MapListener<T> listener;
  
  public final WeakReference<T> reference;
  
  public final AdSubscriber registry;
  
  public WeakKeyedListener(AdSubscriber registry, WeakReference reference, String key, MapListener listener) {
    this.registry = registry;
    this.reference = reference;
    this.key = key;
    this.listener = listener;
  }
  
  @Override
  public final void onEvent(Object source, Map<String, String> params) {
    T t = this.reference.get();
    // Once the object has been collected, the next event unregisters this wrapper under its key
    // and is dropped.
    if (t == null) {
      this.registry.removeListener(this.key, this);
      return;
    } 
    this.listener.onEvent(t, params);
  }
}
