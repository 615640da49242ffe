// Stand-in for the visibility measurement's ad session: the view it measures.
package app.ads;

import android.view.View;

/**
 * getView() returns the view whose visibility this session measures.
 */
public interface AdSession {
    View getView();
}
