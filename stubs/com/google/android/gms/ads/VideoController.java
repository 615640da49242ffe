// Stand-in for Google Mobile Ads' VideoController: the video part of a native ad (none here).
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    /** The stand-in plays no ad video. */
    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Told about the ad video's playback. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
