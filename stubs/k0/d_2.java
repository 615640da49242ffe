// Stand-in for AndroidX SimpleCursorAdapter (shrunk names): the framework one, reached through d, g, i and j.
package k0;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Binds the "from" columns of each row to the "to" views: d binds a row, i sets an image value,
 * j a text value, g swaps the cursor; c is the current cursor.
 */
public class d_2 extends SimpleCursorAdapter {
    protected Cursor c;

    public d_2(Context context, int layout, Cursor cursor, String[] from, int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
        c = cursor;
    }

    public void d(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        d(view, context, cursor);
    }

    public void i(ImageView v, String value) {
        super.setViewImage(v, value);
    }

    @Override
    public void setViewImage(ImageView v, String value) {
        i(v, value);
    }

    public void j(TextView v, String text) {
        super.setViewText(v, text);
    }

    @Override
    public void setViewText(TextView v, String text) {
        j(v, text);
    }

    /** Puts cursor in place of the current one and returns the old one, not closed. */
    public Cursor g(Cursor cursor) {
        return swapCursor(cursor);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        Cursor old = super.swapCursor(cursor);
        c = cursor;
        return old;
    }
}
