// Stand-in for the ad SDK's target of messages to the native JavaScript side: a name and a map.
package app.ads;

import java.util.Map;

public interface JsMessageTarget {
    /**
     * Raw map, so parameter keys and values are unchecked.
     */
    void sendMessage(String name, Map params);
}
