/*
 * Dependency factory that reads its module's value field at each get call, not at construction.
 */
package app.ads;

public final class FieldProvider implements DependencyFactory {
  public final ValueModule source;
  
  @Override
  public final Object get() {
    return this.source.value;
  }
  
  public FieldProvider(ValueModule source) {
    this.source = source;
  }
}
