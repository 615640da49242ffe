// Stand-in for the ad SDK's event for the publisher webview: a type, the native object's id, the
// event name and an error code, serialized as JSON with those names.
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field except type is mutable and stays 0 or null until set.
 */
public final class AdEvent {
    public final String type;
    public long objectId;
    public String eventName;
    public int errorCode;

    public AdEvent(String type) {
        this.type = type;
    }

    public static String serialize(AdEvent event) {
        try {
            // A null eventName leaves that key out, since JSONObject.put drops null values.
            return new JSONObject().put("type", event.type).put("objectId", event.objectId)
                    .put("eventName", event.eventName).put("errorCode", event.errorCode).toString();
        } catch (JSONException e) {
            // Keys are fixed literals and the number is a long, so this throw is unexpected.
            throw new IllegalStateException(e);
        }
    }
}
