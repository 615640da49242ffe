// Stand-in for the Aliyun short-video SDK's VideoCodecs: the H.264 encoder to use.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE,
    H264_SOFT_OPENH264
}
