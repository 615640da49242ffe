package com.quavevik.compress;

import android.content.Context;
import android.widget.Button;

/**
 * Sets a button's background colour from a colour resource.
 */
public class ButtonStateStyler {

    public static void applyBackgroundColor(Context context, int colorRes, Button button) {
        // The null theme resolves the colour without theme attributes.
        button.setBackgroundColor(context.getResources().getColor(colorRes, null));
    }
}
