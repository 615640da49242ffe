// Stand-in for Glide's RequestManager: picks what a request loads and what it yields.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    /** An image or video file, by path or "file://" path. */
    public RequestBuilder<Drawable> load(String source) {
        return new RequestBuilder<Drawable>().load(source);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }
}
