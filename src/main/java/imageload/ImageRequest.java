package imageload;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * One thumbnail request; the caller puts the result into its view with builder.into(view).
 */
public class ImageRequest {
    public RequestBuilder<Drawable> builder;

    public void load(Context context, String source) {
        // Glide.with ties the request to the context's lifecycle; nothing loads until into() is
        // called.
        builder = Glide.with(context).load(source);
    }
}
