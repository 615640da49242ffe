/*
 * ListenerGroup specialized to ContentListener, built from a set of listener entries.
 */
package app.ads;

import java.util.Set;

public final class ListenerCollection extends ListenerGroup<ContentListener> {
  public ListenerCollection(Set<ListenerEntry<ContentListener>> listeners) {
    super(listeners);
  }
}
