/*
 * Map entry view over one slot of a CompactTable that caches the slot's index and rechecks it
 * before each read or write, because the table may have changed since. When the table has switched
 * to a delegate map, reads and writes go to that map instead.
 */
package app.ads;

import java.util.Map;
import java.util.Objects;

public final class MapEntryView extends BaseMapEntry {
  public int index;
  
  public final Object key;
  
  public final CompactTable owner;
  
  public MapEntryView(CompactTable owner, int index) {
    this.owner = owner;
    Object[] keys = owner.keys;
    Objects.requireNonNull(keys);
    this.key = keys[index];
    this.index = index;
  }
  
  public final void refreshIndex() {
    int i = this.index;
    // The cached index is stale if it is unset (-1), past the end, or points at another key; it is
    // then found again by key, with -1 meaning absent.
    if (i == -1 || i >= this.owner.size() || !Equality.equal(this.key, CompactTable.keyAt(this.owner, this.index))) {
      Object notFound = CompactTable.NOT_FOUND;
      this.index = this.owner.indexOf(this.key);
    } 
  }
  
  @Override
  public final Object getValue() {
    // Once the table has a delegate map, that map is the source of values and the cached index is
    // not used.
    Map map = this.owner.delegateOrNull();
    if (map != null)
      return map.get(this.key); 
    refreshIndex();
    int i = this.index;
    return (i == -1) ? null : CompactTable.valueAt(this.owner, i);
  }
  
  @Override
  public final Object setValue(Object value) {
    Map map = this.owner.delegateOrNull();
    if (map != null)
      return map.put(this.key, value); 
    refreshIndex();
    int i = this.index;
    if (i == -1) {
      // The key is absent, so it is put back into the table, and null is returned because there
      // was no previous value.
      this.owner.put(this.key, value);
      return null;
    } 
    Object previous = CompactTable.valueAt(this.owner, i);
    CompactTable table = this.owner;
    i = this.index;
    Object[] values = table.values;
    Objects.requireNonNull(values);
    values[i] = value;
    return previous;
  }
  
  @Override
  public final Object getKey() {
    return this.key;
  }
}
