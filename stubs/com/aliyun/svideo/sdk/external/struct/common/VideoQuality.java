// Stand-in for the Aliyun short-video SDK's VideoQuality: the encode quality when no bitrate is set.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    /** Super high. */
    SSD,
    HD
}
