/*
 * Singleton iterator over nothing: hasNext is always false, next always throws, and remove always
 * fails its state check, since next can never succeed.
 */
package app.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

public enum EmptyIterator implements Iterator<Object> {
  INSTANCE;
  
  @Override
  public final Object next() {
    throw new NoSuchElementException();
  }
  
  @Override
  public final void remove() {
    StateChecks.checkState(false, "no calls to next() since the last call to remove()");
  }
  
  @Override
  public final boolean hasNext() {
    return false;
  }
}
