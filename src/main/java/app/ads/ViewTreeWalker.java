// Stand-in for the visibility measurement's tree walker: visits one root view with a processor.
package app.ads;

import android.view.View;

import org.json.JSONObject;

/**
 * Each call covers one root view; the state JSON object is passed along with it.
 */
public interface ViewTreeWalker {
    void visit(View root, ViewStateProcessor processor, JSONObject state);
}
