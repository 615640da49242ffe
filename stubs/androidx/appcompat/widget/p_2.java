// Stand-in for the ad SDK's shared action c, which WeakEventListener dispatches to its content
// listeners: it calls each listener.
package androidx.appcompat.widget;

import app.ads.ContentListener;
import app.ads.EventCallback;

public final class p_2 {
    public static final EventCallback<ContentListener> c = ContentListener::onContentEvent;
}
