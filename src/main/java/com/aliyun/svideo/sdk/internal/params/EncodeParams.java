/*
 * Mutable holder for encoder output settings: a target path, frame size, frame rate, key-frame
 * interval, quality level, and separate video and audio bitrates, each read and written through
 * its own getter and setter with no checks.
 */
package com.aliyun.svideo.sdk.internal.params;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

public class EncodeParams {
    /**
     * Stays null until setOutputPath is called. The int fields start at 0 and quality starts at
     * null.
     */
    private String outputPath;
    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    private int keyFrameInterval;
    private VideoQuality quality;
    /**
     * Kept apart from bitrate. This class enforces no unit or range on either value.
     */
    private int audioBitrate;

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setKeyFrameInterval(int interval) {
        this.keyFrameInterval = interval;
    }

    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public VideoQuality getQuality() {
        return quality;
    }

    public void setAudioBitrate(int bitrate) {
        this.audioBitrate = bitrate;
    }

    public int getAudioBitrate() {
        return audioBitrate;
    }
}
