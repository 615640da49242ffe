/*
 * Iterates the entries of a multimap's backing map, handing out each entry wrapped by the map
 * view. It remembers the last value collection so that remove can keep the multimap's total size
 * correct.
 */
package app.ads;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class CollectionMapIterator implements Iterator {
  public final Iterator<Map.Entry> entries;
  
  @CheckForNull
  public Collection currentCollection;
  
  public final MultimapMapView map;
  
  @Override
  public final boolean hasNext() {
    return this.entries.hasNext();
  }
  
  @Override
  public final Object next() {
    Map.Entry entry = this.entries.next();
    this.currentCollection = (Collection)entry.getValue();
    return this.map.wrapEntry(entry);
  }
  
  @Override
  public final void remove() {
    // remove is valid only once after each next; a second call fails this check.
    StateChecks.checkState((this.currentCollection != null), "no calls to next() since the last call to remove()");
    this.entries.remove();
    // The size is subtracted before clear empties the collection, so the total drops by that key's
    // value count.
    this.map.multimap.totalSize -= this.currentCollection.size();
    this.currentCollection.clear();
    this.currentCollection = null;
  }
  
  public CollectionMapIterator(MultimapMapView view) {
    this.map = view;
    this.entries = view.backingMap.entrySet().iterator();
  }
}
