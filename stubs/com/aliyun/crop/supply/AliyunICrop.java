// Stand-in for the Aliyun crop SDK's AliyunICrop: crops and re-encodes a range of a video.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {

    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    /** Starts the crop in the background; returns 0, or a negative code when it cannot start. */
    int startCrop();

    /** Stops the crop; the callback then gets onCancelComplete. */
    void cancel();

    /** Stops any crop without further callbacks. */
    void dispose();
}
