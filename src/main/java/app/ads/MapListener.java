/*
 * Callback that receives a source object of the context type and a map of string parameters.
 */
package app.ads;

import java.util.Map;

public interface MapListener<ContextT> {
  void onEvent(ContextT source, Map<String, String> params);
}
