package com.quavevik.compress;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of a screen's native ad; the screens take no action on them.
 */
public class AdVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final Activity activity;

    /**
     * Overrides no callbacks, so every video event gets the base class's default.
     */
    public AdVideoCallback(Activity activity) {
        this.activity = activity;
    }
}
