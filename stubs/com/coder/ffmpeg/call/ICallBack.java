// Stand-in for FFmpegCommand's ICallBack: told how one ffmpeg run goes.
package com.coder.ffmpeg.call;

public interface ICallBack {

    /** On the caller's thread, before ffmpeg starts. */
    void onStart();

    /** Percent done, 0-100, on the background thread. */
    void onProgress(int progress);

    /** On the main thread. */
    void onError(Throwable t);

    /** On the main thread. */
    void onComplete();
}
