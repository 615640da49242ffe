// Stand-in for the Aliyun short-video SDK's VideoDisplayMode: how a picture fits the output size.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    /** Stretched to exactly the output size. */
    FILL
}
