/*
 * Typed lookups by key, each taking a default; ExperimentFlag.resolve picks the method from the
 * flag's type.
 */
package app.ads;

public interface FlagResolver {
  Long getLong(String key, long defaultValue);
  
  String getString(String key, String defaultValue);
  
  Double getDouble(String key, double defaultValue);
  
  Boolean getBoolean(String key, boolean defaultValue);
}
