package com.quavevik.compress;

import android.content.Context;
import android.widget.Button;

/**
 * Sets a button's text colour from a colour resource.
 */
public class ButtonStyler {

    public static void applyColor(Context context, int colorRes, Button button) {
        // getColor with a theme argument needs API 23; null means no theme.
        button.setTextColor(context.getResources().getColor(colorRes, null));
    }
}
