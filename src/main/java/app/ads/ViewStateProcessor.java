// Stand-in for the visibility measurement's view processor: describes a view and walks the ad views.
package app.ads;

import android.view.View;

import org.json.JSONObject;

public interface ViewStateProcessor {
    JSONObject getViewInfo(View view);

    /**
     * recurse decides whether child views are visited too.
     */
    void reportVisibleViews(View view, JSONObject state, ViewVisitor visitor, boolean recurse);
}
