// Stand-in for the Aliyun crop SDK's CropCallback: told how a crop goes.
package com.aliyun.crop.supply;

public interface CropCallback {

    /** Percent done, 0-100, on a background thread. */
    void onProgress(int percent);

    /** A negative error code, on the main thread. */
    void onError(int code);

    /** On the main thread, with the time the crop took in milliseconds. */
    void onComplete(long durationMs);

    /** On the main thread, after cancel(). */
    void onCancelComplete();
}
