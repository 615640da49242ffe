// Stand-in for Glide's entry point: Glide.with(context) starts an image request for an ImageView.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        // The context is ignored; Glide ties requests to its lifecycle.
        return new RequestManager();
    }
}
