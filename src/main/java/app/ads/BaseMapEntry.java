// Stand-in for the ad SDK's base map entry; subclasses supply key and value.
package app.ads;

import java.util.Map;

/**
 * Key and value accessors come from subclasses; this adds nothing to Map.Entry.
 */
public abstract class BaseMapEntry implements Map.Entry {
}
