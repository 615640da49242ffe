// Stand-in for the Aliyun crop SDK's CropParam: what a crop reads and writes.
package com.aliyun.crop.struct;

import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * Times are in microseconds, the bitrate in kbps; 0 leaves frame rate, gop, bitrate and crf to the
 * encoder.
 */
public class CropParam {
    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private long startTime;
    private long endTime;
    private int frameRate;
    private int gop;
    private VideoQuality quality = VideoQuality.HD;
    private int crf;
    private int videoBitrate;

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public VideoQuality getQuality() {
        return quality;
    }

    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    public int getCrf() {
        return crf;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    /** Any video is taken. */
    public void setMediaType(MediaType mediaType) {
    }

    /** FILL is the only mode. */
    public void setScaleMode(VideoDisplayMode mode) {
    }

    /** Every codec is H.264 through the host's libx264. */
    public void setVideoCodec(VideoCodecs codec) {
    }

    /** No GPU encoder here. */
    public void setUseGPU(boolean useGPU) {
    }
}
