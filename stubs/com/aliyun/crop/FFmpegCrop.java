// Replacement for the Aliyun crop SDK's cropper: cuts the CropParam range and re-encodes it to
// H.264/AAC at the output size with Debian's ffmpeg (and checks the input with ffprobe).
package com.aliyun.crop;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.coder.ffmpeg.jni.FFmpegProcess;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

class FFmpegCrop implements AliyunICrop {
    /** The input has no video stream ffprobe can read. */
    static final int ERROR_UNSUPPORTED_INPUT = -20004001;
    /** The input file is missing or unreadable. */
    static final int ERROR_INVALID_INPUT = -20004002;
    /** ffmpeg could not run or failed. */
    static final int ERROR_ENCODE = -1;
    private static final String TAG = "FFmpegCrop";

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile CropCallback callback;
    private CropParam param;
    /** The running job, guarded by this. */
    private FFmpegProcess ffmpeg;
    private boolean running;
    private volatile boolean cancelled;

    @Override
    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setCropParam(CropParam param) {
        this.param = param;
    }

    /** Always 0: input problems reach onError as ERROR_INVALID_INPUT or ERROR_UNSUPPORTED_INPUT. */
    @Override
    public synchronized int startCrop() {
        String input = param.getInputPath();
        long rangeUs = param.getEndTime() - param.getStartTime();
        FFmpegProcess job = new FFmpegProcess(arguments(param), Math.max(rangeUs, 0));
        ffmpeg = job;
        running = true;
        cancelled = false;
        new Thread(() -> crop(job, input), "crop").start();
        return 0;
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        if (running) {
            ffmpeg.destroy();
        } else {
            report(callback, CropCallback::onCancelComplete);
        }
    }

    @Override
    public synchronized void dispose() {
        callback = null;
        if (running) {
            ffmpeg.destroy();
        }
    }

    private static List<String> arguments(CropParam p) {
        List<String> args = new ArrayList<>();
        args.add("-y");
        if (p.getStartTime() > 0) {
            args.add("-ss");
            args.add(seconds(p.getStartTime()));
        }
        if (p.getEndTime() > p.getStartTime()) {
            args.add("-t");
            args.add(seconds(p.getEndTime() - p.getStartTime()));
        }
        args.add("-i");
        args.add(p.getInputPath());
        // FILL: stretched to exactly the output size, rounded down to even numbers as H.264 4:2:0 needs
        args.add("-vf");
        args.add("scale=" + (p.getOutputWidth() & ~1) + ":" + (p.getOutputHeight() & ~1));
        if (p.getFrameRate() > 0) {
            args.add("-r");
            args.add(String.valueOf(p.getFrameRate()));
        }
        if (p.getGop() > 0) {
            args.add("-g");
            args.add(String.valueOf(p.getGop()));
        }
        args.add("-c:v");
        args.add("libx264");
        args.add("-pix_fmt");
        args.add("yuv420p");
        if (p.getVideoBitrate() > 0) {
            args.add("-b:v");
            args.add(p.getVideoBitrate() + "k");
        } else {
            // crf 0 would be lossless in libx264: 0 means "by quality"
            args.add("-crf");
            args.add(String.valueOf(p.getCrf() > 0 ? p.getCrf() : p.getQuality() == VideoQuality.SSD ? 18 : 23));
        }
        args.add("-c:a");
        args.add("aac");
        args.add(p.getOutputPath());
        return args;
    }

    private static String seconds(long us) {
        return String.format(Locale.ROOT, "%.3f", us / 1000000.0);
    }

    /** On the crop thread: checks the input, runs ffmpeg, then reports once. */
    private void crop(FFmpegProcess job, String input) {
        long started = SystemClock.elapsedRealtime();
        int error = 0;
        try {
            File file = new File(input);
            if (!file.isFile() || !file.canRead()) {
                error = ERROR_INVALID_INPUT;
            } else if (!hasVideoStream(input)) {
                error = ERROR_UNSUPPORTED_INPUT;
            } else {
                int exitCode = job.run(percent -> {
                    CropCallback cb = callback;
                    if (cb != null) {
                        cb.onProgress(percent);
                    }
                });
                if (exitCode != 0) {
                    error = ERROR_ENCODE;
                    if (!cancelled) {
                        Log.e(TAG, "ffmpeg exited with " + exitCode + ":\n" + job.outputTail());
                    }
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "ffmpeg failed", e);
            error = ERROR_ENCODE;
        }
        long tookMs = SystemClock.elapsedRealtime() - started;
        int code = error;
        synchronized (this) {
            running = false;
            if (cancelled) {
                report(callback, CropCallback::onCancelComplete);
            } else if (code == 0) {
                report(callback, cb -> cb.onComplete(tookMs));
            } else {
                report(callback, cb -> cb.onError(code));
            }
        }
    }

    /** Whether ffprobe finds a video stream in the file. */
    private static boolean hasVideoStream(String input) throws IOException, InterruptedException {
        Process probe = new ProcessBuilder(FFmpegProcess.program("ffprobe"), "-v", "error",
                "-select_streams", "v:0", "-show_entries", "stream=codec_type", "-of", "csv=p=0", input)
                .redirectErrorStream(true).start();
        boolean video = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                video |= line.equals("video");
            }
        }
        return probe.waitFor() == 0 && video;
    }

    /** Posts the report to the main thread, unless dispose() has dropped the callback. */
    private void report(CropCallback cb, Consumer<CropCallback> report) {
        if (cb != null) {
            main.post(() -> report.accept(cb));
        }
    }
}
